/*
 * Checks on the main thread that the typed weight parses as a number. A background task then posts
 * it for AppConstants.USER_ID and parses the reply into a status and message row. Only a first
 * slot of "success" updates the stored current weight, and every outcome ends in a dialog. mWeight
 * carries the sent value from doInBackground to onPostExecute.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

/**
 * Logs the user's weight with weigh_me and keeps it as the current weight; Chart opens ChartPage.
 */
public class WeighMeActivity extends BaseActivity {

	private EditText edtWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.weigh_me_layout, null));

		edtWeight = (EditText) ll_Base.findViewById(R.id.weigh_me_edtWeight);

		((Button) ll_Base.findViewById(R.id.weigh_me_btnSave)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Trimmed, so " 82.5 " is sent as "82.5".
				String weight = edtWeight.getText().toString().trim();
				try {
					// Only a check: the trimmed string is sent, not the parsed float, so "82.50"
					// goes out as typed. parseFloat also accepts forms such as "1e2" or "NaN".
					Float.parseFloat(weight);
				} catch (NumberFormatException e) {
					AppUtility.showDoalogPopUp(WeighMeActivity.this, "Please enter your weight as a number.");
					return;
				}
				// A new task starts on each tap, even while an earlier one is running.
				new WeighMeAsyncTask().execute(weight);
			}
		});

		((Button) ll_Base.findViewById(R.id.weigh_me_btnChart)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WeighMeActivity.this, ChartPage.class));
			}
		});
	}

	class WeighMeAsyncTask extends AsyncTask<String, Void, String[]> {
		private ProgressDialog mProgressDialog;
		/**
		 * Set in doInBackground and read in onPostExecute, which runs after it.
		 */
		private String mWeight;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(WeighMeActivity.this, "", "Loading...", true);
		}

		@Override
		protected String[] doInBackground(String... params) {
			mWeight = params[0];
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// The third weigh_me argument is passed empty, and only the first parsed row is used.
			return new BariAppParser().getWeighMeModelParse(commonPost.weigh_me(AppConstants.USER_ID, mWeight, "")).get(0);
		}

		@Override
		protected void onPostExecute(String[] result) {
			mProgressDialog.dismiss();
			// The parser's one-slot {"0"} row means the reply could not be read.
			if (result.length < 2) {
				AppUtility.showDoalogPopUp(WeighMeActivity.this, "Could not reach the server.");
				return;
			}
			// Any other first slot leaves the stored weight unchanged but still shows the server's
			// message.
			if (result[0].equals("success")) {
				PreferenceUtils.setUserCurrentWeight(WeighMeActivity.this, mWeight);
			}
			AppUtility.showDoalogPopUp(WeighMeActivity.this, result[1]);
		}
	}
}
