/*
 * Fills RegisterationActivity's fields and picker wheels and checks what Continue answers. A full
 * entry registers and opens the dashboard with the user's details stored, and invalid entries
 * raise warnings in a fixed order. An existing email can take over that account, users with no
 * email each get their own account, and a patient who is considering it is asked to be contacted
 * first. answer() clicks a view and waits for a new, showing dialog that is not the progress one,
 * so proceed() and warns() read the result of Continue.
 */
package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gcm.GCMRegistrar;
import com.selbetro.util.PreferenceUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class RegisterationActivityTest extends ScreenTest {

	/**
	 * Every helper reads from this activity, so each test assigns it first.
	 */
	private RegisterationActivity screen;

	private void fill(String name, String email, String phone, String start, String target) {
		set(R.id.required_info_nameEditText, name);
		set(R.id.required_info_emailEditText, email);
		set(R.id.required_info_phoneEditText, phone);
		set(R.id.required_info_startEditText, start);
		set(R.id.required_info_targettEditText, target);
	}

	private void set(int id, String text) {
		((EditText) screen.findViewById(id)).setText(text);
	}

	/** Picks item `item` of the field's picker; returns the field's text and the wheel's items. */
	private String pick(int field, int item) {
		// The field opens the picker; clicking a wheel child selects it, and OK writes the choice
		// back and hides the picker.
		screen.findViewById(field).performClick();
		assertTrue(screen.findViewById(R.id.age_picker).isShown());
		ViewGroup wheel = (ViewGroup) screen.findViewById(R.id.slider_age_wheel);
		wheel.getChildAt(item).performClick();
		screen.findViewById(R.id.slider_age_OkButton).performClick();
		assertFalse(screen.findViewById(R.id.age_picker).isShown());
		// Returns the field's text followed by all of the wheel's items, as in "Dr. Baker [Dr.
		// Adams, Dr. Baker]".
		return ((TextView) screen.findViewById(field)).getText() + " " + texts(wheel);
	}

	/** Clicks the view; returns the message of the next dialog, past the progress one. */
	private String answer(View view) {
		// The dialog that was latest before the click is kept, so an earlier result is not taken
		// for the new one.
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		view.performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private String proceed() {
		return answer(screen.findViewById(R.id.Doctor_intro_btn_Continue));
	}

	private void warns(int string) {
		assertEquals(screen.getString(string), proceed());
	}

	private View button(int which) {
		return ShadowAlertDialog.getLatestAlertDialog().getButton(which);
	}

	private void opensDashboard() {
		assertEquals(DashboardActivity.class.getName(),
				shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void registersFromTheLicenceAndOpensTheDashboard() {
		LicenseAgreementActivity licence = Robolectric.buildActivity(LicenseAgreementActivity.class)
				.setup().get();
		licence.findViewById(R.id.licn_agr_act_linear1).performClick();
		screen = next(licence, RegisterationActivity.class);
		// Opening registration has already produced a push registration id.
		assertFalse(GCMRegistrar.getRegistrationId(screen).isEmpty());

		// nanoTime keeps the email from matching one used in an earlier run.
		String email = "ann" + System.nanoTime() + "@example.com";
		fill("Ann", email, "", "250", "180");
		EditText phone = (EditText) screen.findViewById(R.id.required_info_phoneEditText);
		// Typing digits one at a time lets the field insert its dashes, so 5551234567 becomes
		// 555-123-4567.
		for (char c : "5551234567".toCharArray()) {
			phone.getText().append(c);
		}
		assertEquals("555-123-4567", phone.getText().toString());
		for (int i = 0; i < 12; i++) { // as a soft keyboard deletes, with no key events
			// Twelve deletes cover all 12 characters, dashes included, and Math.max stops at an
			// empty field.
			phone.getText().delete(Math.max(0, phone.length() - 1), phone.length());
		}
		assertEquals("", phone.getText().toString());
		for (char c : "5551234567".toCharArray()) {
			phone.getText().append(c);
		}
		assertEquals("CURRENT PATIENT [CONSIDERING IT, CURRENT PATIENT, HAD SURGERY, LOSING WEIGHT]",
				pick(R.id.required_info_patientEditText, 1));
		// For a current patient the second picker lists doctors; for a patient considering it, the
		// picker lists locations.
		assertEquals("Dr. Baker [Dr. Adams, Dr. Baker]", pick(R.id.required_info_patientSelection, 1));

		warns(R.string.msg_register_successfull);
		// The success dialog's positive button finishes registration and starts the dashboard.
		button(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> screen.isFinishing());
		opensDashboard();
		assertFalse(PreferenceUtils.getUserID(screen).isEmpty());
		// All stored details are joined into one string, so a mismatch shows every field at once.
		assertEquals("Ann " + email + " 555-123-4567 250 180 CURRENT PATIENT 50 12", String.join(" ",
				PreferenceUtils.getUserName(screen), PreferenceUtils.getUserEmail(screen),
				PreferenceUtils.getUserPhone(screen), PreferenceUtils.getUserStartWeight(screen),
				PreferenceUtils.getUserTargetWeight(screen), PreferenceUtils.getPatientType(screen),
				PreferenceUtils.getSeekBarValue(screen), PreferenceUtils.getlocation_Doc_select(screen)));
	}

	@Test
	public void continueWarnsInOrderAtTheBounds() {
		screen = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
		// 35 characters warn; dropping the first leaves 34, which passes.
		String name35 = "abcdefghijklmnopqrstuvwxyzabcdefghi";
		fill(name35, "bad", "123456", "", "");
		set(R.id.required_info_LastNmEditTexttt, name35);
		// Each warning appears only once every field before it is valid: first name, last name,
		// email, phone, weights, patient type, then location.
		warns(R.string.warn_first_name_limit);
		set(R.id.required_info_nameEditText, name35.substring(1));
		warns(R.string.warn_last_name_limit);
		set(R.id.required_info_LastNmEditTexttt, name35.substring(1));
		warns(R.string.warn_pls_enter_valid_email);
		set(R.id.required_info_emailEditText, "a@example.com");
		// Six digits are too few and sixteen too many; fifteen pass.
		warns(R.string.warn_pls_enter_phone_no_7_15);
		set(R.id.required_info_phoneEditText, "1234567890123456");
		warns(R.string.warn_pls_enter_phone_no_7_15);
		set(R.id.required_info_phoneEditText, "123456789012345");
		// An empty start weight and a start weight of 1 both warn; 200 passes, and the target
		// weight follows the same pattern.
		warns(R.string.warn_pls_enter_starting_weight);
		set(R.id.required_info_startEditText, "1");
		warns(R.string.warn_pls_enter_starting_weight);
		set(R.id.required_info_startEditText, "200");
		warns(R.string.warn_pls_enter_target_weight);
		set(R.id.required_info_targettEditText, "1");
		warns(R.string.warn_pls_enter_target_weight);
		set(R.id.required_info_targettEditText, "200");
		// A target equal to the start weight already counts as too high; 150 passes.
		warns(R.string.warn_target_weight_cannot_greater);
		set(R.id.required_info_targettEditText, "150");
		assertEquals("Please enter patient type.", proceed());
		pick(R.id.required_info_patientEditText, 0);
		assertEquals("Please select location.", proceed());
	}

	@Test
	public void anExistingEmailUsesThatAccount() throws Exception {
		screen = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
		// registerUser leaves that user's id and email stored; clearing the id makes the screen
		// register again with the same email.
		String id = registerUser(screen), email = PreferenceUtils.getUserEmail(screen);
		PreferenceUtils.setUserID(screen, "");
		fill("Bob", email, "555-000-1111", "240", "170");
		pick(R.id.required_info_patientEditText, 2);
		pick(R.id.required_info_patientSelection, 0);

		warns(R.string.msg_account_already_exist);
		// The negative button takes over the existing account, which keeps the earlier
		// registration's name rather than the one typed here.
		button(AlertDialog.BUTTON_NEGATIVE).performClick();
		waitFor(() -> id.equals(PreferenceUtils.getUserID(screen)));
		opensDashboard();
		assertEquals("Ann", PreferenceUtils.getUserName(screen));
	}

	@Test
	public void usersWithoutAnEmailEachGetTheirOwnAccount() {
		// Both rounds, with no email, must register successfully rather than run into an existing
		// account.
		for (int i = 0; i < 2; i++) {
			screen = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
			fill("", "", "", "250", "180");
			pick(R.id.required_info_patientEditText, 1);
			pick(R.id.required_info_patientSelection, 0);
			warns(R.string.msg_register_successfull);
		}
	}

	@Test
	public void consideringItAsksToBeContactedFirst() {
		screen = Robolectric.buildActivity(RegisterationActivity.class).setup().get();
		fill("", "", "", "250", "180");
		// Item 0 makes the second picker list locations, and Continue asks about being contacted
		// first.
		pick(R.id.required_info_patientEditText, 0);
		assertEquals("Madison Heights, MI [Madison Heights, MI, Southfield, MI]",
				pick(R.id.required_info_patientSelection, 0));
		warns(R.string.msg_register_pop_up);
		// With the contact fields empty, the positive answer leads to a prompt to fill them in.
		assertTrue(answer(button(AlertDialog.BUTTON_POSITIVE)).startsWith("Please enter "));

		fill("Ann", "con" + System.nanoTime() + "@example.com", "555-123-4567", "250", "180");
		// With name, email and phone filled in, the positive answer registers.
		warns(R.string.msg_register_pop_up);
		assertEquals(screen.getString(R.string.msg_register_successfull),
				answer(button(AlertDialog.BUTTON_POSITIVE)));

		set(R.id.required_info_emailEditText, "con" + System.nanoTime() + "@example.com");
		// With a new email on the same screen, the negative answer registers as well.
		warns(R.string.msg_register_pop_up);
		assertEquals(screen.getString(R.string.msg_register_successfull),
				answer(button(AlertDialog.BUTTON_NEGATIVE)));
	}
}
