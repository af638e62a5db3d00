/*
 * Drives DashboardActivity under Robolectric against the server named by the clinic.server
 * property. It checks what opening the dashboard stores, where each list row and button leads, the
 * no-network dialog, each parser's result for an empty reply, the weight reminder bands and the
 * event alarms. Each test builds a new activity through open(), which waits for the bottom list's
 * adapter before any row is read. Reminders are read back by draining the services the application
 * has started, so each remind() call sees only the services started since the last drain.
 */
package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gcm.GCMRegistrar;
import com.mybariatric.solution.activity.nutrition.NutritionTrackerHome;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.util.PushNotificationUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class DashboardActivityTest extends ScreenTest {

	/**
	 * Application shared by the preference writes, the started-service queue and the system
	 * services read in every test.
	 */
	Application app = RuntimeEnvironment.getApplication();
	/**
	 * Client used to seed and query the server directly, apart from any screen.
	 */
	CommonPostMethodBarriapp web = new CommonPostMethodBarriapp();

	@Test
	public void dashboardLoadsJourneyAndPushAndSendsTheReachedReminder() throws Exception {
		// The id of a newly registered user keys the server calls below.
		String id = registerUser(app);
		// The weight goes to the server and into local preferences alike, so the dashboard's load
		// has a current weight to bring back.
		web.weigh_me(id, "235", "");
		PreferenceUtils.setUserCurrentWeight(app, "235");
		open();
		// The loaded weight is stored in decimal form, so 235 comes back as 235.0.
		waitFor(() -> "235.0".equals(PreferenceUtils.getUserCurrentWeight(app)));
		// The start weight is never set in this test; opening the dashboard fills it in.
		assertEquals("250.0", PreferenceUtils.getUserStartWeight(app));
		// On a first launch the created date is today's, in yyyy-MM-dd form; the no-network test
		// checks that an earlier date is not overwritten.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), PreferenceUtils.getAppCtreatedDateSaved(app));
		// Push registration has run, and the id PushNotificationUtils keeps matches the one
		// GCMRegistrar holds.
		assertTrue(PushNotificationUtils.registrationId.length() > 0
				&& PushNotificationUtils.registrationId.equals(GCMRegistrar.getRegistrationId(app)));

		// Going from 250 to 235 is a loss of 15, which is inside the first loss band, so opening
		// the dashboard has already started the reminder service with that band's text.
		Intent reminder = shadowOf(app).getNextStartedService();
		assertEquals("Great work: you have lost 10 pounds!", reminder.getStringExtra("EventText"));
		// Robolectric only records the start, so the service is built and given its command by
		// hand; that command is what posts the reminder to the server.
		Robolectric.buildService(NotificationAutoReminderSendToServerService.class, reminder).create().startCommand(0, 1);
		// Polls the server's reminder list for this user until the posted text appears.
		waitFor(() -> get("reminders?user_id=" + id).contains("\"text\":\"Great work"));
	}

	@Test
	public void menuIdsRouteToTheirScreens() {
		// in the data file's order; null: a content row, which fetches first (its progress dialog)
		Object[][] routes = { { "Calendar", CalenderActivity.class }, { "Our Physicians", ContactSurgenActivity.class },
				{ "Contact Us", ContactDoctorActivity.class }, { "Request An Appointment", AppointmentActivity.class },
				{ "Online Seminar", null }, { "Ask a Dietitian", AskDiticianActivity.class }, { "Map", MapViewPage.class },
				{ "Vitamins & Supplements", null }, { "Recipes", null }, { "Weight Loss Surgery", null },
				{ "Nutrition Guidelines", PreOpDietListActivity.class }, { "FAQs", null }, { "About Us", null },
				{ "Join us on Facebook", BariWebViewActivity.class }, { "Share With A Friend", Void.class },
				{ "Steps", FitBitMainActivity.class }, { "Medical Weight Loss", null },
				{ "Discharge Instructions", DischargePaperListActivity.class }, { "Success Stories", BeforeAfterPatientListActivity.class } };
		// The row count must equal the table's length, so every row is checked and none is left
		// over.
		DashboardActivity dash = open();
		assertEquals(routes.length, ((ListView) dash.findViewById(R.id.dashboard_LY_Bottom_listView)).getCount());
		for (int i = 0; i < routes.length; i++) {
			// Each row's first text is its title, matched against the table in order.
			assertEquals(routes[i][0], texts(row(dash, i)).get(0));
			// row() builds the row anew from the adapter, so the click goes through the listener
			// the adapter attaches.
			row(dash, i).performClick();
			if (routes[i][1] == null) {
				// A content row shows a progress dialog while it fetches; the wait ends only once
				// that dialog has closed and a screen has been started.
				Dialog loading = ShadowDialog.getLatestDialog();
				assertTrue(loading.isShowing());
				waitFor(() -> !loading.isShowing() && shadowOf(dash).getNextStartedActivity() != null);
			} else {
				Intent started = shadowOf(dash).getNextStartedActivity(); // Share: none without a mail app
				// Void.class marks the share row, which starts nothing while no app handles a
				// plain-text send, so both sides compare as null.
				assertEquals(routes[i][1] == Void.class ? null : ((Class<?>) routes[i][1]).getName(),
						started == null ? null : started.getComponent().getClassName());
			}
		}
		// With the status set to 1, the Steps row (15) leads to the login screen instead of the
		// main one.
		PreferenceUtils.setUserFitBitStatus(app, "1");
		row(dash, 15).performClick();
		next(dash, FitBitLogin.class);

		// Registers an activity for plain-text sends, so the share row (14) now has somewhere to
		// go.
		ResolveInfo mail = new ResolveInfo();
		mail.activityInfo = new ActivityInfo();
		mail.activityInfo.packageName = "com.example.mail";
		mail.activityInfo.name = "com.example.mail.Compose";
		shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), mail);
		row(dash, 14).performClick();
		Intent send = shadowOf(dash).getNextStartedActivity();
		assertEquals("com.example.mail.Compose", send.getComponent().getClassName());
		// The shared text carries the app's package id.
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("id=com.selbetro.main"));
	}

	@Test
	public void buttonsOpenTheirScreens() {
		DashboardActivity dash = open();
		dash.findViewById(R.id.home_my_journey).performClick();
		next(dash, MyJourneyScreenFirst.class);
		dash.findViewById(R.id.home_weigh_me).performClick();
		next(dash, WeighMeActivity.class);
		dash.findViewById(R.id.base_layout_gallery).performClick();
		next(dash, TimeLineGallery.class);
		// Extras the four arc-menu items pass; the last item opens the weigh-in screen, which is
		// given none, so null is expected.
		String[] modules = { "Summary_Module", "Water_Module", "Food_Diary_Module", null };
		for (int i = 0; i < 4; i++) {
			dash.findViewById(R.id.home_btn_pluse).performClick();
			// The plus button opens the dialog anew each round, and the items are children 1 to 4
			// of the arc menu; child 0 is skipped.
			View item = ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.arc_menu_2)).getChildAt(i + 1);
			// Waits until the item is visible before clicking it.
			waitFor(() -> item.isShown());
			item.performClick();
			Intent started = shadowOf(dash).getNextStartedActivity();
			// Items 0 to 2 open the nutrition tracker and item 3 opens the weigh-in screen.
			assertEquals((i < 3 ? NutritionTrackerHome.class : WeighMeActivity.class).getName(), started.getComponent().getClassName());
			assertEquals(modules[i], started.getStringExtra(NutritionTrackerHome.B_Key_Value));
		}
		dash.findViewById(R.id.base_layout_callTop).performClick();
		// The call button asks first; only the positive answer dials.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// The dial intent starts after the dialog closes, so the wait peeks without consuming it,
		// and the next line then takes it.
		waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null);
		assertEquals("tel:555-010-0100", shadowOf(dash).getNextStartedActivity().getDataString());
	}

	@Test
	public void withoutNetworkItSaysSoAndTheFirstLaunchDateIsKept() {
		// A saved first-launch date that must survive opening the dashboard.
		PreferenceUtils.setAppCtreatedDateSaved(app, "2020-01-02");
		// With no active network, the dashboard shows its internet dialog.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		open();
		// The message may be in any shown dialog, so all of them are searched rather than only the
		// latest.
		assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
				&& texts(d.getWindow().getDecorView()).contains("The application requires working internet connection.")));
		assertEquals("2020-01-02", PreferenceUtils.getAppCtreatedDateSaved(app));
	}

	@Test
	public void anUnansweredRequestGivesEachParsersFailureResult() {
		// An empty reply gives each parser's fallback: no discharge papers, a weight of "0", and a
		// single row for each of the rest.
		BariAppParser parser = new BariAppParser();
		assertEquals(0, parser.getDischargePaperModelParse("").size());
		assertEquals("0", parser.getWeighMeModelParse("").get(0)[0]);
		assertEquals(1, parser.getMyjourneyModelParse("").size());
		assertEquals(1, parser.getCalendarModelParse("").size());
		assertEquals(1, parser.getLeaderBoardToday("").size());
		assertEquals(1, parser.getGraph("").size());
	}

	@Test
	public void weightRulesSendEachBandOnceUntilTheServerTurnsItOff() throws Exception {
		// One rule reply is fetched for a user whose start weight is 250 and is reused at every
		// step, so only the stored current weight and the sent marks change between runs.
		String rules = web.AutoNotification(registerUser(app));
		// 240.5 is a loss of 9.5, under the first 10-pound band, so nothing starts.
		assertEquals("[]", remind(rules, "240.5"));
		// A loss of exactly 10 reaches the first band, so that bound is inclusive.
		assertEquals("[Great work: you have lost 10 pounds!]", remind(rules, "240"));
		// 238 is still in the first band, which was already sent, so nothing repeats.
		assertEquals("[]", remind(rules, "238"));
		// A loss of 45 jumps to the 40-pound band, and only that band's text fires.
		assertEquals("[40 pounds down!]", remind(rules, "205"));
		assertEquals("[]", remind(rules, "225")); // Down3 marked Down2 as sent
		// A loss of 120 fires the 115-pound band.
		assertEquals("[115 pounds lost!]", remind(rules, "130"));
		assertEquals("[]", remind(rules, "145")); // Down7 marked Down6 as sent
		// Gains have bands of their own: 256 reaches the 5-pound one and 275 the 20-pound one.
		assertEquals("[Your weight is up 5 pounds. Call us if you need help.]", remind(rules, "256"));
		assertEquals("[Your weight is up 20 pounds. Please book a visit.]", remind(rules, "275"));
		// Running a reply in which Down1's status is 0 clears that band's sent mark, so the next
		// run with the original reply sends the 10-pound text again.
		remind(rules.replace("\"Down1\":{\"status\":\"1\"", "\"Down1\":{\"status\":\"0\""), "240");
		assertEquals("[Great work: you have lost 10 pounds!]", remind(rules, "240"));
	}

	@Test
	public void eventsOfTheUsersStageGetAnAlarmADayAheadThatPostsTheirTitle() {
		// Seek-bar value 25 is the user's stage; only events of that stage get alarms.
		PreferenceUtils.setSeekBarValue(app, "25");
		Calendar day = Calendar.getInstance();
		day.add(Calendar.MONTH, -1);
		events(day); // all past
		// From one month back, adding three lands two months ahead, where every event is still to
		// come.
		day.add(Calendar.MONTH, 3);
		events(day);
		// Only the future month's two events were scheduled, the support group first.
		List<ScheduledAlarm> alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms();
		List<String> titles = new ArrayList<String>();
		for (ScheduledAlarm alarm : alarms) titles.add(shadowOf(alarm.operation).getSavedIntent().getStringExtra("title"));
		assertEquals(List.of("Monthly Support Group", "Free Weight Loss Surgery Seminar"), titles);
		// events() moved the support group to the 1st, so its alarm is at 19:30 on the day before.
		day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), 1, 19, 30, 0);
		day.add(Calendar.DATE, -1); // the month before's last day
		// Trigger times have no milliseconds, so the expected value is cut to whole seconds.
		assertEquals(day.getTimeInMillis() / 1000 * 1000, alarms.get(0).triggerAtTime);
		// The seminar, moved to noon by events(), gets its alarm at noon on the 14th, a day ahead.
		day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, 14, 12, 0, 0);
		assertEquals(day.getTimeInMillis() / 1000 * 1000, alarms.get(1).triggerAtTime);
		// Delivering the saved intent, as the alarm would, posts a notification titled with the
		// event.
		new AlarmReceiver().onReceive(app, shadowOf(alarms.get(1).operation).getSavedIntent());
		Notification posted = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
		assertEquals("Free Weight Loss Surgery Seminar", posted.extras.getString(Notification.EXTRA_TITLE));
	}

	/**
	 * Builds and resumes the dashboard, then waits for the bottom list's adapter, which arrives
	 * asynchronously, so callers can read rows at once.
	 */
	DashboardActivity open() {
		DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		waitFor(() -> ((ListView) dash.findViewById(R.id.dashboard_LY_Bottom_listView)).getAdapter() != null);
		return dash;
	}

	/**
	 * Builds row i's view from the adapter with no view to reuse and returns its top layout, the
	 * part that takes the click.
	 */
	static View row(DashboardActivity dash, int i) {
		ListView list = (ListView) dash.findViewById(R.id.dashboard_LY_Bottom_listView);
		return list.getAdapter().getView(i, null, list).findViewById(R.id.dashboard_listitem_LY_top);
	}

	/**
	 * Stores the weight, runs the rules over the reply, then drains the started services; returns
	 * their texts as a list string, which is "[]" when none started.
	 */
	String remind(String rules, String currentWeight) {
		PreferenceUtils.setUserCurrentWeight(app, currentWeight);
		new BariAppParser().getAutoNotificationParse(app, rules);
		List<String> texts = new ArrayList<String>();
		// getNextStartedService removes each intent it returns, so the loop ends with the queue
		// empty and the next call starts fresh.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) texts.add(i.getStringExtra("EventText"));
		return texts.toString();
	}

	/** Parses the month's events from the server, with the support group moved to the 1st and the seminar to noon. */
	void events(Calendar month) {
		// The query month is 1-based and unpadded, so month index 2 is sent as "3-" followed by
		// the year; the reply is rewritten before the parser sees it.
		new BariAppParser().getLocalNotificationParse(app, web.localNotification("61",
				(month.get(Calendar.MONTH) + 1) + "-" + month.get(Calendar.YEAR)).replace("10:00 am", "12:00 pm")
				.replaceAll("-05\"", "-01\""));
	}

	/**
	 * Any failure gives an empty string, so a wait that polls this simply tries again.
	 */
	static String get(String path) {
		try {
			return new String(new java.net.URL(System.getProperty("clinic.server") + path).openStream().readAllBytes());
		} catch (Exception e) {
			return "";
		}
	}
}
