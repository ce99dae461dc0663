// placeholder until area 03 lands
package unnamed;
public class MapItem implements java.io.Serializable { public String latitude="", longitude="", title="", name="", address="", price="", phone="", imageUrl=""; }
