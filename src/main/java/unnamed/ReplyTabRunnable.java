/*
 * Shows the comment list in the detail page's shared list view, using tab code 2 for comments. The
 * comment adapter is built once from the binder's detail data, with a load-more row when another
 * page exists. Later switches reuse the cached adapter. A loading dialog brackets the work, and
 * the current tab is recorded at the end.
 */
package unnamed;

import cn.ralrotra.client168650.R;
import cn.ralrotra.client168650.WeiboDetailPageActivity;

final class ReplyTabRunnable implements Runnable 
{

	private ReplyTabClickListener owner;

    /*
     * Constructor
     */
	ReplyTabRunnable(ReplyTabClickListener owner) 
	{
		super();
		this.owner = owner;
        
	}
	
	public final void run() 
	{	    
		
		boolean b = WeiboDetailPageActivity.getCurrentTab(owner.outer.activity) == 2;
	    // When the comment tab is already current, nothing is rebuilt and the dialog is never
	    // shown.
	    if(b) return;	    
	    WeiboDetailPageActivity.getLoadingDialog(owner.outer.activity).show();
	    WeiboDetailPageActivity.getCommentTabView(owner.outer.activity).setTextColor(owner.outer.activity.getResources().getColor(R.color.tab_text_selected));
	    WeiboDetailPageActivity.getForwardTabView(owner.outer.activity).setTextColor(owner.outer.activity.getResources().getColor(R.color.tab_text_normal));	    
	    
	    if ((WeiboDetailPageActivity.getCommentAdapter(owner.outer.activity)) == null) 
	    {	    	
	    	// an empty comment list must not leave the forward list showing under the comment tab
	    	WeiboDetailPageActivity.getDetailListView(owner.outer.activity).setAdapter(null);
	    		    	
	        label0:
	        {
		    	// With no comments the block exits early, leaving the list empty and the adapter
		    	// null, so the next switch tries to build it again.
		    	if(owner.outer.detail.commentList == null)
		    		break label0;
		    	
		        if (owner.outer.detail.commentList.items.size() <= 0) break label0; 
		        
		        WeiboDetailPageActivity.setCommentAdapter(owner.outer.activity,new ReplyAdapter(owner.outer.activity, owner.outer.context, owner.outer.detail.commentList.items));
		        if (owner.outer.detail.commentList.nextPage != null) 
		        {
		            ReplyAdapter listInfo = WeiboDetailPageActivity.getCommentAdapter(owner.outer.activity);
		            LoadingItem result = new LoadingItem(owner.outer.activity.getString(R.string.reply_load_more)); 
		            // The load-more row follows the real comments, and the next page is kept in
		            // the page for a later fetch.
		            listInfo.items.add(result);
		            WeiboDetailPageActivity.setCommentNextPage(owner.outer.activity,owner.outer.detail.commentList.nextPage);	            
		        }
		        
		        WeiboDetailPageActivity.getDetailListView(owner.outer.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.outer.activity));
	    	}
	    
    	} 
	    else 
	    {
	        
	    	WeiboDetailPageActivity.getDetailListView(owner.outer.activity).setAdapter(WeiboDetailPageActivity.getCommentAdapter(owner.outer.activity));

		}	    

	    WeiboDetailPageActivity.getLoadingDialog(owner.outer.activity).dismiss();
	    // The tab is recorded even when there were no comments, so further taps stop at the early
	    // return above.
	    WeiboDetailPageActivity.setCurrentTab(owner.outer.activity,(byte) 2); 
	    
	   }    
    }
