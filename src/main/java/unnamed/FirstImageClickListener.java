/*
 * Opens the main post's image in ImageViewDialogActivity, passing the image url as the SourceID
 * extra. WeiboDetailBinder attaches it only when that image exists with a non-empty url.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

final class FirstImageClickListener implements View.OnClickListener 
{

	private WeiboDetailBinder outer;
	private CommentItem item;

    /*
     * Constructor
     */
	FirstImageClickListener(WeiboDetailBinder weiboDetailBinder, CommentItem item) 
	{
		super();
	    outer = weiboDetailBinder;
	    this.item = item;
            

	}
	
	public final void onClick(View view) 
	{
        
		Intent intent = new Intent(outer.context,ImageViewDialogActivity.class);
	    intent.putExtra("SourceID",item.image.url);
	    outer.context.startActivity(intent);           
    }
    
}
