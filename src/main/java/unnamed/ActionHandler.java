// placeholder until area 03 lands
package unnamed;
public class ActionHandler { public static void handle(android.content.Context c, ActionItem i) {} }
