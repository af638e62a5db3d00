/*
 * Fetches the surgeons reply off the main thread and fills the titled list with one PersonAdapter
 * row per parsed physician, in the reply's order. Each row holds name, title, phone, an "address,
 * city pin" line and the about text, the same five-field shape the other person screens use.
 */
package com.selbetro.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.selbetro.objModel.Surgeons_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Our Physicians: lists the clinic's physicians with their details.
 */
public class ContactSurgenActivity extends BaseActivity {

	private ListView listViewSurgeons;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listViewSurgeons = PersonAdapter.showList(this, AppConstants.CURRENT_TITLE);
		new SurgeonsAsyncTask().execute();
	}

	class SurgeonsAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			// This is the same request the appointment form makes for its physician picker, so
			// both screens list the same physicians.
			return new CommonPostMethodBarriapp().surgeons("61");
		}

		@Override
		protected void onPostExecute(String result) {
			ArrayList<String[]> rows = new ArrayList<String[]>();
			for (Surgeons_Bean s : new BariAppParser().getSurgeonsModelParse(result))
				rows.add(new String[] { s.getName(), s.getTitle(), s.getPhone_no(),
						s.getAddress() + ", " + s.getCity() + " " + s.getPin(), s.getAbout() });
			listViewSurgeons.setAdapter(new PersonAdapter(ContactSurgenActivity.this, rows));
		}
	}
}
