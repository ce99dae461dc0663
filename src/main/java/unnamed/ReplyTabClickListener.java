/*
 * Switches the detail page to the comment tab by posting a ReplyTabRunnable to the page's handler,
 * rather than changing views inside the click itself.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client168650.WeiboDetailPageActivity;

final class ReplyTabClickListener implements View.OnClickListener 
{

	final WeiboDetailBinder outer;

    /*
     * Constructor
     */
	ReplyTabClickListener(WeiboDetailBinder weiboDetailBinder) 
	{
		super();
		outer = weiboDetailBinder;
	            

	}
	
	public final void onClick(View view) 
	{
		
		(WeiboDetailPageActivity.getHandler(outer.activity)).post(new ReplyTabRunnable(this));
		 
		 return;
        
    }
    
}
