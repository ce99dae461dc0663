// placeholder until area 03 lands
package unnamed;
public class ContentLoader { public ActionMenu status = new ActionMenu(); public java.util.ArrayList feedItems = new java.util.ArrayList(); }
