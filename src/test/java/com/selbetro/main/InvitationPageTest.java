/*
 * Exercises InvitationPage, opened with the extras the calendar list gives it. Accepting sends the
 * RSVP and, on success, starts a calendar insert whose begin time follows the 12-hour time; a
 * refusal or no answer adds nothing, and declining finishes the page. accept() waits past the
 * progress dialog for the result dialog, and acceptedStart() then reads the begin time of the
 * started intent as local yyyy-MM-dd HH:mm.
 */
package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.provider.CalendarContract;
import android.webkit.WebView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class InvitationPageTest extends ScreenTest {

	/**
	 * Markup, a colour and a percent sign check that the description reaches the web view
	 * unaltered.
	 */
	private static final String DESCRIPTION = "<p style=\"color:#333\">Talk, 100% free</p>";

	/** Taps Accept and returns the result dialog. */
	static AlertDialog accept(InvitationPage page) {
		page.findViewById(R.id.invitation_accept_btn).performClick();
		// While the RSVP is pending, the latest dialog is a ProgressDialog; the result dialog
		// replaces it.
		waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/** Opens the invitation of a January 2026 event, as the calendar list does. */
	private static InvitationPage open(String eventId, String day, String time) {
		// Month index 0 is January and goes with the year; "when" holds only the day of the month.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), InvitationPage.class)
				.putExtra("when", day).putExtra("time", time).putExtra("where", "Room 1")
				.putExtra("event_id", eventId).putExtra("title", "Class").putExtra("discription", DESCRIPTION)
				.putExtra("month", "January ").putExtra(InvitationPage.B_KEY_MONTH, 0)
				.putExtra(InvitationPage.B_KEY_YEAR, 2026);
		return Robolectric.buildActivity(InvitationPage.class, intent).setup().get();
	}

	private static String acceptedStart(InvitationPage page) {
		assertEquals("Event Has Been Added To Your Calendar", shadowOf(accept(page)).getMessage());
		long start = shadowOf(page).getNextStartedActivity().getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0);
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(start));
	}

	@Test
	public void hoursFollowAmAndPmWithTwelveAsNoonOrMidnight() throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		// 10:00am stays 10:00 and 07:30pm becomes 19:00, so the minutes are dropped; 12:00pm is
		// noon and 12:30am is midnight.
		assertEquals("2026-01-15 10:00", acceptedStart(open("2-20260115", "15", "10:00am")));
		assertEquals("2026-01-05 19:00", acceptedStart(open("1-20260105", "5", "07:30pm")));
		assertEquals("2026-01-05 12:00", acceptedStart(open("1-20260105", "5", "12:00pm")));
		assertEquals("2026-01-05 00:00", acceptedStart(open("1-20260105", "5", "12:30am")));
	}

	@Test
	public void theDescriptionIsShownWhole() {
		InvitationPage page = open("1-20260105", "5", "07:30pm");
		assertEquals(DESCRIPTION, shadowOf((WebView) page.findViewById(R.id.invitation_LL3)).getLastLoadDataWithBaseURL().data);
	}

	@Test
	public void aRefusedOrUnansweredRsvpAddsNothing() throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		// The server refuses this event id, so the result dialog says nothing was added.
		InvitationPage page = open("9-20260105", "5", "07:30pm");
		assertEquals("Event Has Not Been Added To Your Calendar", shadowOf(accept(page)).getMessage());
		assertNull(shadowOf(page).getNextStartedActivity());

		String server = System.getProperty("clinic.server");
		// Points the client at a port where nothing answers; the finally block restores the
		// property so later tests reach the server.
		System.setProperty("clinic.server", "http://127.0.0.1:1/apps/WebServices2/");
		try {
			page = open("1-20260105", "5", "07:30pm");
			assertEquals("Event Has Not Been Added To Your Calendar", shadowOf(accept(page)).getMessage());
			assertNull(shadowOf(page).getNextStartedActivity());
		} finally {
			System.setProperty("clinic.server", server);
		}
	}

	@Test
	public void decliningClosesTheInvitation() {
		InvitationPage page = open("1-20260105", "5", "07:30pm");
		page.findViewById(R.id.invitation_decline_btn).performClick();
		// Declining finishes the page at once, with no wait.
		assertTrue(page.isFinishing());
	}
}
