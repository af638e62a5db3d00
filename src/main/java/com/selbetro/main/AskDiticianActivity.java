/*
 * Shows a titled list through PersonAdapter.showList, then fetches the dietitian reply in the
 * background and turns each parsed entry into a five-string row: full name, title, phone, address
 * line and about text.
 */
package com.selbetro.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.selbetro.objModel.Ditician_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Ask a Dietitian: shows the clinic's dietitian; a "failed" reply leaves only the title.
 */
public class AskDiticianActivity extends BaseActivity {

	private ListView listViewDitician;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listViewDitician = PersonAdapter.showList(this, AppConstants.CURRENT_TITLE);
		new DiticianAsyncTask().execute();
	}

	class DiticianAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return new CommonPostMethodBarriapp().ditician("61", "");
		}

		@Override
		protected void onPostExecute(String result) {
			ArrayList<String[]> rows = new ArrayList<String[]>();
			for (Ditician_Bean d : new BariAppParser().getDiticianModelParse(result))
				rows.add(new String[] { d.getFirst_name() + " " + d.getLast_name(), d.getTitle(),
						d.getPhone_no(), d.getAddress() + ", " + d.getCity() + " " + d.getPin(), d.getAbout() });
			listViewDitician.setAdapter(new PersonAdapter(AskDiticianActivity.this, rows));
		}
	}
}
