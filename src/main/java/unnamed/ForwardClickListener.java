/*
 * When the forwarded post's author name is tapped, runs that author's action through
 * ActionHandler, using the binder's activity as context.
 */
package unnamed;

import android.view.View;

final class ForwardClickListener implements View.OnClickListener 
{

	private WeiboDetailBinder outer;
	private CommentItem info2;

    /*
     * Constructor
     */
	ForwardClickListener(WeiboDetailBinder weiboDetailBinder,CommentItem info2) 
	{
		super();
	    outer = weiboDetailBinder;
	    this.info2 = info2;            

	}
	
	public final void onClick(View view) 
	{
		
		ActionHandler.handle(outer.context,info2.user.action);            
		
	}
    
}
