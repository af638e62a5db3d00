package com.flurry.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics library's FlurryAgent; it is not that library.
 * It only logs the calls and sends nothing.
 */
public class FlurryAgent {

	private static final String TAG = "FlurryAgent";

	public static void onStartSession(Context context, String apiKey) {
		Log.d(TAG, "start session");
	}

	public static void onEndSession(Context context) {
		Log.d(TAG, "end session");
	}

	public static void logEvent(String eventName) {
		Log.d(TAG, "event: " + eventName);
	}
}
