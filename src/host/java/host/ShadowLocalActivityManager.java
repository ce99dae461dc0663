package host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/**
 * Host piece (Robolectric plays the device): Robolectric's ActivityThread cannot launch the child
 * activities of an ActivityGroup (startActivityNow), so the group's LocalActivityManager starts
 * them through Robolectric's activity controllers instead: created, started and resumed with the
 * group as their parent, their window handed back for the group to show, paused when another
 * becomes current, destroyed with the group. Registered in robolectric.properties.
 */
@Implements(LocalActivityManager.class)
public class ShadowLocalActivityManager {
	@RealObject
	private LocalActivityManager real;
	private final HashMap<String, ActivityController<? extends Activity>> started = new HashMap<String, ActivityController<? extends Activity>>();
	private String currentId;

	@Implementation
	protected Window startActivity(String id, Intent intent) throws Exception {
		ActivityController<? extends Activity> child = started.get(id);
		// An id reused with an intent that filterEquals rejects (a different action, data, type,
		// class or categories; extras are not compared) gets a fresh activity, and the old one is
		// torn down first.
		if (child != null && !child.get().getIntent().filterEquals(intent)) {
			child.pause().stop().destroy();
			child = null;
		}
		// Only a switch to another id pauses the current child. Asking again for the current id
		// leaves it resumed.
		if (currentId != null && !currentId.equals(id) && started.containsKey(currentId))
			started.get(currentId).pause();
		if (child == null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			child = Robolectric.buildActivity(type, intent).create();
			// mParent is taken from the real manager and set before start and resume run, so the
			// child already sees the group as its parent in those callbacks.
			ReflectionHelpers.setField(Activity.class, child.get(), "mParent", ReflectionHelpers.getField(real, "mParent"));
			child.start().postCreate(null).resume();
			started.put(id, child);
		} else if (!id.equals(currentId))
			child.resume();
		currentId = id;
		return child.get().getWindow();
	}

	@Implementation
	protected Activity getActivity(String id) {
		return started.containsKey(id) ? started.get(id).get() : null;
	}

	@Implementation
	protected Activity getCurrentActivity() {
		return getActivity(currentId);
	}

	@Implementation
	protected String getCurrentId() {
		return currentId;
	}

	@Implementation
	protected void dispatchDestroy(boolean finishing) {
		for (ActivityController<? extends Activity> child : started.values())
			child.pause().stop().destroy();
		// The current id is kept, so getCurrentId still answers after destroy while
		// getCurrentActivity gives null.
		started.clear();
	}
}
