// placeholder until area 03 lands
package unnamed;
public class AsyncImageLoader { public void loadImage(android.content.Context c, String url, android.widget.ImageView v, android.graphics.Bitmap b, int w, int h, Object o, int n) {} }
