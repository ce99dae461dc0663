/*
 * Dialog button handler with an empty click; it takes no action itself.
 */
package unnamed;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{  	
	DismissDialogListener() 
	{
		super();
	}	

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{

	}

}
