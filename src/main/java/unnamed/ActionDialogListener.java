package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client168650.CListActivity;

public final class ActionDialogListener implements
		DialogInterface.OnClickListener
{
	private CListActivity activity;
	private ActionMenu data;
	private CharSequence[] items;

	/** Create a new instance. */
	public ActionDialogListener(CListActivity activity, ActionMenu data, CharSequence[] items)
	{
		this.activity = activity;
		this.data = data;
		this.items = items;
	}

	/** {@inheritDoc} */
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Indexes below the action count run that action. The next index refreshes unless
		// read is set. Higher indexes do nothing.
		if(which<data.actions.size())
		  ActionHandler.handle(this.activity, data.actions.get(which));
		//刷新
		else if(which==data.actions.size() && 
		   !data.read){
		  new Thread(CListActivity.getLoadTask(this.activity)).start();
		}
		
	}
}
