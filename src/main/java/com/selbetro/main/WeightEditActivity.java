/*
 * Opens with the chart entry's weight in the edit box and its date in a label. Save compares the
 * trimmed text to the opening weight as strings, so "80" and "80.0" count as changed. A changed
 * numeric value goes to weigh_me in a background task. The reply's message, or an error, is then
 * shown in a dialog while the screen stays open.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

/**
 * Shows a chart entry (extras "Weight" and "Date"); Save sends a changed weight with weigh_me and
 * closes the screen when the weight is unchanged.
 */
public class WeightEditActivity extends BaseActivity {

	private EditText edtWeight;
	/**
	 * The weight the screen opened with. If the "Weight" extra is missing it is null, and no typed
	 * text equals it.
	 */
	private String mOldWeight;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.weight_edit_layout, null));

		mOldWeight = getIntent().getStringExtra("Weight");
		((TextView) ll_Base.findViewById(R.id.weight_edit_txtDate)).setText(getIntent().getStringExtra("Date"));
		edtWeight = (EditText) ll_Base.findViewById(R.id.weight_edit_edtWeight);
		edtWeight.setText(mOldWeight);

		((Button) ll_Base.findViewById(R.id.weight_edit_btnSave)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String weight = edtWeight.getText().toString().trim();
				// Unchanged text closes the screen without sending anything.
				if (weight.equals(mOldWeight)) {
					finish();
					return;
				}
				try {
					// Only a check; the trimmed string is what gets sent.
					Float.parseFloat(weight);
				} catch (NumberFormatException e) {
					AppUtility.showDoalogPopUp(WeightEditActivity.this, "Please enter your weight as a number.");
					return;
				}
				new WeightEditAsyncTask().execute(weight);
			}
		});
	}

	class WeightEditAsyncTask extends AsyncTask<String, Void, String[]> {
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(WeightEditActivity.this, "", "Loading...", true);
		}

		@Override
		protected String[] doInBackground(String... params) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// Uses the same call and parsing as WeighMeActivity, and the entry's date is not sent.
			return new BariAppParser().getWeighMeModelParse(commonPost.weigh_me(AppConstants.USER_ID, params[0], "")).get(0);
		}

		@Override
		protected void onPostExecute(String[] result) {
			mProgressDialog.dismiss();
			// The parser's one-slot {"0"} row means the reply could not be read.
			AppUtility.showDoalogPopUp(WeightEditActivity.this, result.length < 2 ? "Could not reach the server." : result[1]);
		}
	}
}
