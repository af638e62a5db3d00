/*
 * Does all its work in the constructor. It asks GCMRegistrar to register when no id is held,
 * copies the current id into a shared static, and posts that id with the stored user id on a new
 * thread.
 */
package com.selbetro.main;

import android.content.Context;

import com.google.android.gcm.GCMRegistrar;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.util.PushNotificationUtils;
import com.selbetro.webService.CommonPostMethodBarriapp;

/**
 * Registers the app for push messages when it holds no id yet, keeps the id in
 * PushNotificationUtils.registrationId and sends it with the user id to the server.
 */
public class MyPushRegister {

	public MyPushRegister(Context context) {
		if (GCMRegistrar.getRegistrationId(context).equals("")) {
			GCMRegistrar.register(context, PushNotificationUtils.GCM_SENDERID);
		}
		// GCMRegistrar.register only starts registration and the id arrives later, so on a first
		// run this can still read an empty id.
		PushNotificationUtils.registrationId = GCMRegistrar.getRegistrationId(context);
		final String userId = PreferenceUtils.getUserID(context);
		// The post runs on its own thread because Android does not allow network calls on the main
		// thread.
		new Thread(new Runnable() {
			@Override
			public void run() {
				new CommonPostMethodBarriapp().AutoNOtiToServer(userId,
						PushNotificationUtils.registrationId, "", "");
			}
		}).start();
	}
}
