/*
 * Each start reads the reminder extras and posts them, with the user id, push id and app name, on
 * its own thread. It then stops with stopSelf(startId), which stops the service only if no later
 * start has arrived, so a finishing thread does not cut off a later send.
 */
package com.selbetro.main;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.selbetro.util.PreferenceUtils;
import com.selbetro.util.PushNotificationUtils;
import com.selbetro.webService.CommonPostMethodBarriapp;

/**
 * Sends a reminder reached by the reminder rules ("EventText", "type") to the server off the main
 * thread, then stops.
 */
public class NotificationAutoReminderSendToServerService extends Service {

	@Override
	public int onStartCommand(Intent intent, int flags, final int startId) {
		final String text = intent.getStringExtra("EventText");
		final String type = intent.getStringExtra("type");
		final String userId = PreferenceUtils.getUserID(this);
		final String title = getString(R.string.app_name);
		new Thread(new Runnable() {
			@Override
			public void run() {
				new CommonPostMethodBarriapp().AutoReminderSendToServer(userId,
						PushNotificationUtils.registrationId, text, type, title);
				stopSelf(startId);
			}
		}).start();
		// START_NOT_STICKY: if the process is killed, the service is not restarted and the intent
		// is not redelivered.
		return START_NOT_STICKY;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Started only, never bound.
		return null;
	}
}
