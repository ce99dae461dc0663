package com.nd.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the NdAnalytics statistics SDK, which no registry serves. It keeps what it is told:
 * each session start and stop is written to the log.
 */
public class NdAnalytics {

	public static void onStartSession(Context context) {
		Log.i("NdAnalytics", "session start: " + context.getClass().getName());
	}

	public static void onStopSession(Context context) {
		Log.i("NdAnalytics", "session stop: " + context.getClass().getName());
	}
}
