/*
 * When its dialog button is pressed, starts ImageViewerActivity from the stored Context with the
 * image url in the SourceID extra, the same key the other image listeners use.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client168650.ImageViewerActivity;

final class ImageViewerContextDialogListener implements DialogInterface.OnClickListener 
{

	private Context context;
	private String url;

    /*
     * Constructor
     */
	ImageViewerContextDialogListener(Context act, String url) 
	{
		super();
	    context = act;
	    this.url = url;            

	}

	public final void onClick(DialogInterface dialog, int which) 
	{
	
		Intent intent = new Intent(context, ImageViewerActivity.class);        	   
	    intent.putExtra("SourceID", url);
	    this.context.startActivity(intent);
		
    }
   
}
