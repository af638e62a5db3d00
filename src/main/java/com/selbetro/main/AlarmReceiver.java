/*
 * Turns each alarm broadcast into one notification titled by the intent's "title" extra, with the
 * app name as its text, which opens the dashboard when tapped and then clears itself.
 */
package com.selbetro.main;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Posts the notification of an event's alarm, set by BariAppParser.setAlarm, with its "title".
 */
public class AlarmReceiver extends BroadcastReceiver {

	private static final String CHANNEL_ID = "events";

	@Override
	public void onReceive(Context context, Intent intent) {
		NotificationManager manager = (NotificationManager) context
				.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating one with an existing id changes
		// nothing, so doing it on every receive keeps the channel present.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					"Events", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		PendingIntent open = PendingIntent.getActivity(context, 0, new Intent(context,
				DashboardActivity.class), PendingIntent.FLAG_IMMUTABLE);
		builder.setSmallIcon(R.drawable.ic_launcher)
				.setContentTitle(intent.getStringExtra("title"))
				.setContentText(context.getString(R.string.app_name))
				.setContentIntent(open).setAutoCancel(true);
		// Using the current time as the id gives each alarm its own notification instead of
		// replacing the last one; the long is cast down to int.
		manager.notify((int) System.currentTimeMillis(), builder.build());
	}
}
