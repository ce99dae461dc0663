package cn.ralrotra.client168650;

import android.app.Application;

/**
 * The application: keeps its instance and the registry of open screens, so that exiting can
 * finish every screen.
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	public static ActivityRegistry activityManager = new ActivityRegistry();
	public boolean mapAuthorized = true;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Every screen registers itself when created and leaves the registry when destroyed.
		registerActivityLifecycleCallbacks(activityManager);
	}

	/** Finishes every registered screen. */
	public void cleanup() {
		activityManager.finishAll();
	}
}
