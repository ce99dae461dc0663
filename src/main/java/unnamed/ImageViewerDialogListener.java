/*
 * On a dialog button press, starts ImageViewerActivity from the held Activity with the url under
 * the SourceID extra, like the Context-based viewer listener.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client168650.ImageViewerActivity;

final class ImageViewerDialogListener implements DialogInterface.OnClickListener 
{

	private Activity activity;
	private String url;

    /*
     * Constructor
     */
	ImageViewerDialogListener(Activity act, String url) 
	{
		super();
	    activity = act;
	    this.url = url;            

	}

	public final void onClick(DialogInterface dialog, int which) 
	{
		
		Intent intent = new Intent(activity, ImageViewerActivity.class);        	   
		intent.putExtra("SourceID", url);
		activity.startActivity(intent);
    }
   
}
