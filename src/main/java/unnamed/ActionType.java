/*
 * Kinds of action entry; ActionInfo starts every entry as OTHER.
 */
package unnamed;

public enum ActionType {
	ACTIONGROUP,//动作组
	ACTIONID,//动作Id
	ACTION,
	ACTIONITEM,
	ACTIONITEMS,
	OTHER
}
