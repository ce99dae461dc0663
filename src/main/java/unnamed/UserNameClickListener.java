/*
 * Runs the main post author's action through ActionHandler; WeiboDetailBinder attaches it to the
 * avatar view.
 */
package unnamed;

import android.view.View;

final class UserNameClickListener implements View.OnClickListener 
{

	private WeiboDetailBinder outer;
	private CommentItem item;

    /*
     * Constructor
     */
	UserNameClickListener(WeiboDetailBinder outer, CommentItem item) 
	{
		super();
		this.outer = outer;
		this.item = item;

	}
	
	public final void onClick(View view) 
	{	
		
		ActionHandler.handle(outer.context, item.user.action);
		
	}
}
