/*
 * Checks the food-log rules of a user's AutoNotification reply. Runs of logged days up to today
 * reach the five-day and ten-day reminders once each, a gap breaks a run and clears its flags, and
 * days without food reach the three-day and ten-day reminders. Each test registers a new user in
 * setUp and fetches that user's reply once. Logs go into the local DatabaseHandler, dated by
 * day(), and reminders() runs the rules and drains the services they start.
 */
package com.selbetro.main;

import static com.selbetro.main.NutritionTrackerHomeTest.day;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.bariapp.database.DatabaseHandler;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The food-log (NC) rules of the user's AutoNotification reply, with the stand-in server's values. */
public class FoodLogRulesTest extends ScreenTest {

	/**
	 * Each text is wrapped as a one-item list string, the form that reminders() returns.
	 */
	private static final String FIVE = "[Five days of food logging in a row!]";
	private static final String TEN = "[Ten days of food logging in a row!]";
	private static final String NO_LOG_3 = "[You have not logged your food for 3 days.]";
	private static final String NO_LOG_10 = "[It has been 10 days since you logged food.]";

	private final Application app = RuntimeEnvironment.getApplication();
	/**
	 * Rule reply of the user registered in setUp; a test may edit it before running the rules.
	 */
	private String reply;

	@Before
	public void setUp() throws Exception {
		reply = new CommonPostMethodBarriapp().AutoNotification(registerUser(app));
	}

	/** Logs food on each day from `from` to `to` days ago. */
	private void logDays(int from, int to) {
		// Both ends are inclusive, so logDays(0, 4) covers five days ending today.
		for (int i = from; i <= to; i++) {
			new DatabaseHandler(app).addFood("1", "Egg, boiled", "78", day(i));
		}
	}

	/** Runs the rules and returns the texts of the reminders they started. */
	private String reminders() {
		new BariAppParser().getAutoNotificationParse(app, reply);
		List<String> texts = new ArrayList<String>();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			// Every reminder goes through the send service with type 2.
			assertEquals(NotificationAutoReminderSendToServerService.class.getName(), i.getComponent().getClassName());
			assertEquals("2", i.getStringExtra("type"));
			texts.add(i.getStringExtra("EventText"));
		}
		return texts.toString();
	}

	@Test
	public void runsOfLoggedDaysUpToTodayReachLogRemindersOnce() {
		// Five days ending today reach the five-day text; a second run sends nothing more.
		logDays(0, 4);
		assertEquals(FIVE, reminders());
		assertEquals("[]", reminders());
		// Days 5 to 9 extend the run to ten days.
		logDays(5, 9);
		assertEquals(TEN, reminders());
		assertEquals("[]", reminders());
	}

	@Test
	public void gapBreaksTheRunAndALapseClearsTheLogFlags() {
		PreferenceUtils.setLogFive(app, true);
		PreferenceUtils.setLogTen(app, true);
		// Eight days ending two days ago do not reach today, so nothing fires and the five-day
		// flag is cleared.
		logDays(2, 9);
		assertEquals("[]", reminders());
		assertFalse(PreferenceUtils.getLogFive(app));

		// Today alone leaves yesterday as a gap, so the runs stay apart.
		logDays(0, 0);
		assertEquals("[]", reminders());
		logDays(1, 1);
		// Yesterday joins days 0 to 9 into ten days; the ten-day text fires again, so the lapse
		// cleared that flag too.
		assertEquals(TEN, reminders());
	}

	@Test
	public void daysWithoutFoodReachNoLogRemindersOnce() {
		// With the created date ten days back and nothing logged, the three-day text fires alone.
		PreferenceUtils.setAppCtreatedDateSaved(app, day(10));
		assertEquals(NO_LOG_3, reminders());
		assertEquals("[]", reminders());

		PreferenceUtils.setThreeNoLog(app, false);
		// With the three-day flag cleared and food last logged eleven days ago, the ten-day text
		// fires instead.
		logDays(11, 11);
		assertEquals(NO_LOG_10, reminders());
		assertEquals("[]", reminders());

		PreferenceUtils.setTenNoLog(app, false);
		// A log four days ago, with the ten-day flag cleared, brings back the three-day text.
		logDays(4, 4);
		assertEquals(NO_LOG_3, reminders());
	}

	@Test
	public void anEmptyValueSkipsOnlyItsOwnRule() {
		// Only the ten-day rule's val is emptied; the three-day rule still fires after ten empty
		// days.
		reply = reply.replace("\"val\":\"10\",\"message\":\"It has been", "\"val\":\"\",\"message\":\"It has been");
		PreferenceUtils.setAppCtreatedDateSaved(app, day(10));
		assertEquals(NO_LOG_3, reminders());
	}
}
