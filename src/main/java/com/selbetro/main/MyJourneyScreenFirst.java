/*
 * Adds the journey layout, then a background task fetches the journey for AppConstants.USER_ID,
 * parses it and keeps the first bean. onPostExecute then either fills six text views or shows an
 * error dialog. The progress dialog opened in onPreExecute is dismissed first, on both paths.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetro.objModel.MyJourney_bean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

/**
 * Shows the user's journey from myJourney: name, start, target and current weight, surgery date
 * and stage.
 */
public class MyJourneyScreenFirst extends BaseActivity {

	/**
	 * Kept so show can find the journey views after onCreate has added them.
	 */
	private LinearLayout ll_Base;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.my_journey_layout, null));
		new MyJourneyAsyncTask().execute();
	}

	/**
	 * Works only once onCreate has inflated my_journey_layout into ll_Base.
	 */
	private void show(int id, String text) {
		((TextView) ll_Base.findViewById(id)).setText(text);
	}

	class MyJourneyAsyncTask extends AsyncTask<Void, Void, MyJourney_bean> {
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(MyJourneyScreenFirst.this, "", "Loading...", true);
		}

		@Override
		protected MyJourney_bean doInBackground(Void... params) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// The network call and the parsing both run off the main thread, and only the first
			// parsed bean is passed on.
			return new BariAppParser().getMyjourneyModelParse(commonPost.myJourney(AppConstants.USER_ID)).get(0);
		}

		@Override
		protected void onPostExecute(MyJourney_bean journey) {
			mProgressDialog.dismiss();
			// The parser hands back an empty bean when the reply could not be read.
			if (journey.getName().equals("")) {
				// Returning here leaves the views as the layout inflated them.
				AppUtility.showDoalogPopUp(MyJourneyScreenFirst.this, "Could not load your journey.");
				return;
			}
			// Name and last name are joined with one space, so "A" and "B" give "A B".
			show(R.id.my_journey_txtName, journey.getName() + " " + journey.getLast_name());
			show(R.id.my_journey_txtStart, "Start weight: " + journey.getStartWeight());
			show(R.id.my_journey_txtTarget, "Target weight: " + journey.getEndWeight());
			show(R.id.my_journey_txtCurrent, "Current weight: " + journey.getCurrent_weight());
			show(R.id.my_journey_txtSurgeryDate, "Surgery date: " + journey.getSurgery_date());
			show(R.id.my_journey_txtStage, "Journey: " + journey.getJourney());
		}
	}
}
