/*
 * Runs the main post author's action through ActionHandler; WeiboDetailBinder sets it on the
 * user-name view.
 */
package unnamed;

import android.view.View;

final class TitleClickListener implements View.OnClickListener 
{

	private WeiboDetailBinder outer;
	private CommentItem item;

    /*
     * Constructor
     */
	TitleClickListener(WeiboDetailBinder weiboDetailBinder, CommentItem item) 
	{		 
		super(); 
		outer = weiboDetailBinder; 
		this.item = item; 
		
	}
   
	public final void onClick(View view) 
	{			
		ActionHandler.handle(outer.context, item.user.action);
	}
    
}
