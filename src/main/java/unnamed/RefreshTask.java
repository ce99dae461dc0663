package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.ralrotra.client168650.main;

/**
 * Reloads the app: reads the saved login again, then brings the home screen back to the top of the
 * task and asks it to reload. It needs no window, since the activity that starts it finishes at once.
 */
public class RefreshTask extends AsyncTask<Void, Void, Void> {
	private Context context;

	public RefreshTask(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Read off the UI thread because the first read loads the file from disk. A missing key
		// means logged out.
		LoginSession.loginStr = context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		Intent intent = new Intent(context, main.class);
		// An existing home screen is brought to the top and gets the RELOAD extra as a new intent,
		// instead of a second copy being created.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.putExtra("RELOAD", true);
		context.startActivity(intent);
	}
}
