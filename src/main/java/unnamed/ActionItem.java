// placeholder until area 03 lands
package unnamed;
public class ActionItem implements java.io.Serializable { public int type, actionType, actionId; public String title=""; public boolean selected, isDefault; }
