/*
 * Titles a person list with the dashboard's List_Contact_Doctor text, fetches the contact reply in
 * the background and maps each parsed contact onto PersonAdapter's five strings: name, title,
 * phone, address line and about text.
 */
package com.selbetro.main;

import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ListView;

import com.selbetro.objModel.Contact_John_Bean;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Contact Us: shows the clinic's contact.
 */
public class ContactDoctorActivity extends BaseActivity {

	private ListView listViewContact;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listViewContact = PersonAdapter.showList(this, DashboardActivity.List_Contact_Doctor);
		new ContactAsyncTask().execute();
	}

	class ContactAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return new CommonPostMethodBarriapp().contact_john("61", "");
		}

		@Override
		protected void onPostExecute(String result) {
			ArrayList<String[]> rows = new ArrayList<String[]>();
			for (Contact_John_Bean c : new BariAppParser().getContactJohnModelParse(result))
				rows.add(new String[] { c.getName(), c.getTitle(), c.getPhone_no(),
						c.getAddress() + ", " + c.getCity() + " " + c.getPin(), c.getAbout() });
			// An empty parse gives zero rows, so the list shows no entries.
			listViewContact.setAdapter(new PersonAdapter(ContactDoctorActivity.this, rows));
		}
	}
}
