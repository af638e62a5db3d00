package com.selbetro.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.util.Log;

/**
 * Opens the device calendar to add an event of one hour; creating it does so.
 */
public class CalUtil {

	private static final long ONE_HOUR = 60 * 60 * 1000L;

	public CalUtil(Context context, String title, String description,
			String location, long startMillis) {
		Intent intent = new Intent(Intent.ACTION_INSERT)
				.setData(Events.CONTENT_URI)
				.putExtra(Events.TITLE, title)
				.putExtra(Events.DESCRIPTION, description)
				.putExtra(Events.EVENT_LOCATION, location)
				.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, startMillis)
				.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, startMillis + ONE_HOUR);
		try {
			context.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			Log.d("CalUtil", "no calendar app");
		}
	}
}
