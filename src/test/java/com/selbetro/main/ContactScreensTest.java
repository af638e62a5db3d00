package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.selbetro.util.AppConstants;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class ContactScreensTest extends ScreenTest {

	private static List<String> shown(Activity activity, String text) {
		waitFor(() -> texts(activity).contains(text));
		return texts(activity);
	}

	@Test
	public void physiciansAreListedWithTheirDetails() {
		AppConstants.CURRENT_TITLE = "OUR PHYSICIANS";
		List<String> t = shown(Robolectric.buildActivity(ContactSurgenActivity.class).setup().get(), "Dr. Baker");
		assertTrue(t.toString(), t.containsAll(List.of("OUR PHYSICIANS", "Dr. Adams", "MD, FACS", "555-010-0111",
				"100 Main St, Madison Heights, MI 48071", "Performs sleeve and bypass surgery.")));
	}

	@Test
	public void contactUsShowsTheClinicContact() {
		List<String> t = shown(Robolectric.buildActivity(ContactDoctorActivity.class).setup().get(), "Jane Carter");
		assertTrue(t.toString(), t.containsAll(List.of("Contact Us", "Program Coordinator", "555-010-0100")));
	}

	@Test
	public void askADietitianShowsTheDietitian() {
		AppConstants.CURRENT_TITLE = "ASK A DIETITIAN";
		List<String> t = shown(Robolectric.buildActivity(AskDiticianActivity.class).setup().get(), "Maria Diaz");
		assertTrue(t.toString(), t.containsAll(List.of("ASK A DIETITIAN", "RD, LD", "555-010-0120")));
	}

	@Test
	public void mapListsLocationsAndATapOpensItsGeoPoint() {
		MapViewPage map = Robolectric.buildActivity(MapViewPage.class).setup().get();
		assertTrue(shown(map, "Southfield Office").contains("100 Main St, Madison Heights, MI 48071"));
		ListView list = (ListView) map.findViewById(R.id.bari_list_listView);
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent geo = shadowOf(map).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, geo.getAction());
		assertEquals("geo:42.4734,-83.2219", geo.getDataString());
	}

	private static String submit(AppointmentActivity form) {
		AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		form.findViewById(R.id.appointment_submit).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void appointmentIsSentWithThePickedPhysicianAndRefusedWithoutOne() throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		AppointmentActivity form = Robolectric.buildActivity(AppointmentActivity.class).setup().get();
		Spinner physician = (Spinner) form.findViewById(R.id.appointment_physician);
		waitFor(() -> physician.getCount() == 3);
		((EditText) form.findViewById(R.id.appointment_date)).setText("2030-05-14");
		((EditText) form.findViewById(R.id.appointment_time)).setText("10:30 am");
		((EditText) form.findViewById(R.id.appointment_reason)).setText("Follow-up");

		assertEquals("Please give a date, a time and a physician.", submit(form));

		physician.setSelection(2);
		assertEquals("Dr. Baker", physician.getSelectedItem());
		assertEquals("Your appointment request has been sent.", submit(form));
	}
}
