// placeholder until area 03 lands
package unnamed;
public class DensityUtil { public static int dipToPx(android.content.Context c, float dip) { return (int) (dip * c.getResources().getDisplayMetrics().density + 0.5f); } }
