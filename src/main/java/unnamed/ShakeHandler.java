package unnamed;

import android.view.View;

import cn.ralrotra.client168650.CShakeActivity;

/**
 * Acts on a shake of the ShakeDetector: unless a request is running, plays the shake sound, hides the
 * last result and asks the server for a new one.
 */
public class ShakeHandler
{
	private CShakeActivity shakeActivity;

	public ShakeHandler(CShakeActivity activity)
	{
		shakeActivity = activity;
	}

	public void onShake()
	{
		// While isBusy reports true a shake does nothing at all, not even the sound.
		if (CShakeActivity.isBusy(shakeActivity)) return;
		CShakeActivity.getSoundPlayer(shakeActivity).play(1);
		CShakeActivity.getResultView(shakeActivity).setVisibility(View.GONE);
		// The request runs on its own thread so the network call stays off the main thread.
		new Thread(new ShakeRequestTask(shakeActivity)).start();
	}
}
