/*
 * Keeps the app's live activities in a list without duplicates. Entries are added on creation,
 * both through explicit addActivity calls and through the lifecycle callback, and removed on
 * destroy. finishAll closes every entry.
 */
package cn.ralrotra.client168650;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

/**
 * The open screens of the app, in the order they were created.
 */
public class ActivityRegistry implements Application.ActivityLifecycleCallbacks {

	private final ArrayList<Activity> activities = new ArrayList<Activity>();

	public void addActivity(Activity activity) {
		// Screens call addActivity themselves and are also added by onActivityCreated, so this
		// check stops the double entry.
		if (!activities.contains(activity))
			activities.add(activity);
	}

	public void finishAll() {
		// Iterates over a copy, so the list can change during the loop without breaking the
		// iteration.
		for (Activity activity : new ArrayList<Activity>(activities))
			activity.finish();
		activities.clear();
	}

	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		addActivity(activity);
	}

	public void onActivityDestroyed(Activity activity) {
		activities.remove(activity);
	}

	public void onActivityStarted(Activity activity) {
	}

	public void onActivityResumed(Activity activity) {
	}

	public void onActivityPaused(Activity activity) {
	}

	public void onActivityStopped(Activity activity) {
	}

	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
