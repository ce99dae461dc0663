// placeholder until area 03 lands
package unnamed;
public class ActionMenu implements java.io.Serializable { public boolean success, read; public String title="", message=""; public java.util.ArrayList actions = new java.util.ArrayList(); }
