package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CalenderActivityTest extends ScreenTest {

	@Test
	public void acceptingAListedEventSavesTheRsvpAndAddsItToTheCalendar() throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		CalenderActivity calender = Robolectric.buildActivity(CalenderActivity.class).setup().get();
		final ListView list = (ListView) calender.findViewById(R.id.calender_listView);
		waitFor(() -> list.getAdapter() != null);
		shadowOf(list).populateItems();
		String day = new SimpleDateFormat("yyyy-MM-", Locale.US).format(new Date()) + "05";
		assertTrue(texts(calender).containsAll(Arrays.asList("Monthly Support Group", day, "07:30pm")));

		shadowOf(list).performItemClick(0);
		InvitationPage invitation = next(calender, InvitationPage.class);
		String month = new SimpleDateFormat("MMMM", Locale.US).format(new Date());
		assertTrue(texts(invitation).containsAll(Arrays.asList(month + " 5 @ 07:30pm",
				"Main Campus, Room 204", "Meet other patients and share your progress.")));

		AlertDialog dialog = InvitationPageTest.accept(invitation);
		assertEquals("Event Has Been Added To Your Calendar", shadowOf(dialog).getMessage());
		Intent insert = shadowOf(invitation).getNextStartedActivity();
		assertEquals(Intent.ACTION_INSERT, insert.getAction());
		assertEquals("Monthly Support Group", insert.getStringExtra(Events.TITLE));
		assertEquals("Meet other patients and share your progress.", insert.getStringExtra(Events.DESCRIPTION));
		assertEquals("Main Campus, Room 204", insert.getStringExtra(Events.EVENT_LOCATION));
		assertEquals(day, new SimpleDateFormat("yyyy-MM-dd", Locale.US)
				.format(new Date(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))));

		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> invitation.isFinishing());
		next(invitation, CalenderActivity.class);
	}
}
