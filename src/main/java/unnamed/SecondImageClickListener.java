/*
 * Opens the forwarded post's image in ImageViewDialogActivity with its url as the SourceID extra.
 * WeiboDetailBinder sets it on the forwarded image view only when that image has a non-empty url.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client168650.ImageViewDialogActivity;

final class SecondImageClickListener implements View.OnClickListener 
{

	private WeiboDetailBinder outer;
	private CommentItem comment;

    /*
     * Constructor
     */
	SecondImageClickListener(WeiboDetailBinder weiboDetailBinder, CommentItem comment) 
	{
		super();
	    outer = weiboDetailBinder;
	    this.comment = comment;
            

	}
	
	public final void onClick(View view) 
	{

		Intent intent = new Intent(outer.context,ImageViewDialogActivity.class);
	    intent.putExtra("SourceID",comment.image.url);
	    outer.context.startActivity(intent); 
            

	}
    
}
