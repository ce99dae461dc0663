// placeholder until area 03 lands
package unnamed;
public class ActionItem implements java.io.Serializable { public int type, actionType, actionId, zid; public String title="", sourceId, extraParams="", server="", linkUrl=""; public boolean selected, isDefault; }
