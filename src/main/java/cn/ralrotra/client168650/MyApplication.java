package cn.ralrotra.client168650;

import android.app.Application;

import com.baidu.mapapi.BMapManager;

import unnamed.MapGeneralListener;

/**
 * The application: keeps its instance and the registry of open screens, so that exiting can
 * finish every screen.
 */
public class MyApplication extends Application {

	public static MyApplication instance;
	/**
	 * Created when the class loads, before onCreate, so it exists when the first lifecycle
	 * callback arrives.
	 */
	public static ActivityRegistry activityManager = new ActivityRegistry();
	public boolean mapAuthorized = true;

	@Override
	public void onCreate() {
		super.onCreate();
		// Set first, so anything started below can already reach the application through this
		// field.
		instance = this;
		// Every screen registers itself when created and leaves the registry when destroyed.
		registerActivityLifecycleCallbacks(activityManager);
		// The map SDK starts here; no map key is shipped (see stubs/ for its stand-in).
		new BMapManager(this).init(null, new MapGeneralListener());
	}

	/** Finishes every registered screen. */
	public void cleanup() {
		// Every screen in the registry is finished, whichever one calls this.
		activityManager.finishAll();
	}
}
