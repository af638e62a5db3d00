package com.google.android.gcm;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * Stand-in for the push library's GCMRegistrar; it is not that library and reaches
 * no push service. register keeps a new random id in this app's preferences.
 */
public class GCMRegistrar {

	private static final String PREFS = "gcm_stand_in";
	private static final String KEY_ID = "registration_id";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	/** The stored id, or "" before register. */
	public static String getRegistrationId(Context context) {
		return prefs(context).getString(KEY_ID, "");
	}

	public static void register(Context context, String senderId) {
		prefs(context).edit().putString(KEY_ID, UUID.randomUUID().toString()).commit();
	}
}
