/*
 * A dialog button handler whose click does nothing beyond the dialog's default closing.
 */
package unnamed;

import android.content.DialogInterface;

final class CancelDialogListener2 implements DialogInterface.OnClickListener 
{

    /*
     * Constructor
     */
	CancelDialogListener2() 
	{
		super();          
	
	}

	public final void onClick(DialogInterface dialog, int which) 
	{ 
            
	}
}
