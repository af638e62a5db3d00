/*
 * Builds the appointment form inside the base layout, fills the physician picker from the surgeons
 * reply, and on Submit posts all eight fields with the user id. The two tasks run independently:
 * if Submit is pressed before the physicians load, the picker has no selection and the physician
 * is sent empty. The server's answer is shown in a dialog.
 */
package com.selbetro.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.selbetro.objModel.Surgeons_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Request An Appointment: a form of date, time, physician, reason, name, phone, email and notes;
 * Submit sends it and shows the server's answer.
 */
public class AppointmentActivity extends BaseActivity {

	private EditText dateEditText, timeEditText, reasonEditText, nameEditText, phoneEditText,
			emailEditText, notesEditText;
	private Spinner physicianSpinner;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// The form's views are looked up in ll_Base after this inflation, because the form lives
		// inside the base content area.
		ll_Base.addView(getLayoutInflater().inflate(R.layout.appointment_layout, null));

		((TextView) ll_Base.findViewById(R.id.appointment_txtTitle)).setText(AppConstants.CURRENT_TITLE);
		dateEditText = (EditText) ll_Base.findViewById(R.id.appointment_date);
		timeEditText = (EditText) ll_Base.findViewById(R.id.appointment_time);
		physicianSpinner = (Spinner) ll_Base.findViewById(R.id.appointment_physician);
		reasonEditText = (EditText) ll_Base.findViewById(R.id.appointment_reason);
		nameEditText = (EditText) ll_Base.findViewById(R.id.appointment_name);
		phoneEditText = (EditText) ll_Base.findViewById(R.id.appointment_phone);
		emailEditText = (EditText) ll_Base.findViewById(R.id.appointment_email);
		notesEditText = (EditText) ll_Base.findViewById(R.id.appointment_notes);

		ll_Base.findViewById(R.id.appointment_submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Position 0 is the "Choose a physician" prompt: no physician.
				String physician = physicianSpinner.getSelectedItemPosition() > 0
						? physicianSpinner.getSelectedItem().toString() : "";
				// The argument order is fixed (date, time, physician, reason, name, phone, email,
				// notes), and AppointmentAsyncTask reads them by index in that order.
				new AppointmentAsyncTask().execute(dateEditText.getText().toString(),
						timeEditText.getText().toString(), physician, reasonEditText.getText().toString(),
						nameEditText.getText().toString(), phoneEditText.getText().toString(),
						emailEditText.getText().toString(), notesEditText.getText().toString());
			}
		});

		new SurgeonsAsyncTask().execute();
	}

	class SurgeonsAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return new CommonPostMethodBarriapp().surgeons("61");
		}

		@Override
		protected void onPostExecute(String result) {
			ArrayList<String> names = new ArrayList<String>();
			// The prompt sits at index 0, which is why the Submit handler treats position 0 as no
			// physician; physician names start at 1.
			names.add("Choose a physician");
			for (Surgeons_Bean s : new BariAppParser().getSurgeonsModelParseSurgeons(result))
				names.add(s.getName());
			physicianSpinner.setAdapter(new ArrayAdapter<String>(AppointmentActivity.this,
					android.R.layout.simple_spinner_item, names));
		}
	}

	class AppointmentAsyncTask extends AsyncTask<String, Void, String> {

		@Override
		protected String doInBackground(String... f) {
			// f[0] to f[7] map one to one onto the execute() arguments and follow the user id.
			return new CommonPostMethodBarriapp().appointment(AppConstants.USER_ID, f[0], f[1], f[2],
					f[3], f[4], f[5], f[6], f[7]);
		}

		@Override
		protected void onPostExecute(String result) {
			// This needs at least one parsed row: the message shown is element 1 of row 0.
			AppUtility.showDoalogPopUp(AppointmentActivity.this,
					new BariAppParser().getAppointmentModelParse(result).get(0)[1]);
		}
	}
}
