/*
 * Fetches a shake result on a background thread. It marks the activity busy and loads the item
 * list from the shake URL at the activity's image size. On success it stores the first item and
 * posts the result display to the activity's handler; a failed status or any exception calls
 * onShakeFailed instead.
 */
package unnamed;

import cn.ralrotra.client168650.CShakeActivity;

public final class ShakeRequestTask implements Runnable
{
	private CShakeActivity shakeActivity;
	public ShakeRequestTask(CShakeActivity shakeActivity)
	{
		this.shakeActivity = shakeActivity;
	}
    public final void run()
    {
		try
		{
			CShakeActivity.setBusy(shakeActivity, true);
			CShakeActivity.setShakeResult(shakeActivity,AppHelper.loadItemList(shakeActivity,CShakeActivity.getShakeUrl(shakeActivity),0, CShakeActivity.getImageSize(shakeActivity),false));
			if (CShakeActivity.getShakeResult(shakeActivity).status.success)
			{
				CShakeActivity.setShakeItem(shakeActivity, CShakeActivity.getShakeResult(shakeActivity).feedItems.get(0));
				CShakeActivity.getHandler(shakeActivity).post(CShakeActivity.getShowResultRunnable(shakeActivity));
				return;
			}
			shakeActivity.onShakeFailed();
		}
		catch (Exception e)
		{
			e.printStackTrace();
			shakeActivity.onShakeFailed();
		}
    }
}
