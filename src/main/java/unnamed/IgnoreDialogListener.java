/*
 * A dialog button handler whose click is ignored; only the dialog's default closing happens.
 */
package unnamed;

import android.content.DialogInterface;

final class IgnoreDialogListener implements DialogInterface.OnClickListener 
{

    /*
     * Constructor
     */
	IgnoreDialogListener() 
	{
		super();
            
	}

    public final void onClick(DialogInterface dialog, int which) 
    { 

    }   
}
