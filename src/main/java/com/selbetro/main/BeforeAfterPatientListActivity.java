/*
 * Shows a titled list of before/after entries fetched from a web service. onCreate puts the list
 * layout into the base container, sets the title from AppConstants.CURRENT_TITLE, resets the
 * static mResponceArray and starts YourAsyncTaskBeforeAfter. That task sends the request and
 * parses the reply into mResponceArray off the UI thread, then attaches PatientListAdapter, which
 * reads the same static list. Tapping a row opens BeforeAfterActivity with the row index as the
 * string extra "position".
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flurry.android.FlurryAgent;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.ParseInterface;

import java.util.ArrayList;

public class BeforeAfterPatientListActivity extends BaseActivity
{

	private LinearLayout ll_Base, ll_Work;

	private TextView txtViewTitle;

	private ListView listViewData;
	
	/**
	 * Static, so the parsed rows outlive this activity instance and can be reached by name from
	 * other classes; each row is one String array from the parser.
	 */
	public static ArrayList<String[]> mResponceArray = null;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);

		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);

		txtViewTitle = (TextView) ll_Base.findViewById(R.id.bari_list_txtTitle);

		listViewData = (ListView) ll_Base.findViewById(R.id.bari_list_listView);

		txtViewTitle.setText(AppConstants.CURRENT_TITLE);
		
		// A fresh empty list on every create drops rows from an earlier visit; if the background
		// load throws before assigning, the adapter later counts this empty list.
		mResponceArray=new ArrayList<String[]>();

		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intentPatientDetail = new Intent(BeforeAfterPatientListActivity.this,
						BeforeAfterActivity.class);
				Bundle mBundle = new Bundle();
				// The index travels as a string, so the receiver must parse it; it is the row's
				// position in mResponceArray, e.g. the third row sends "2".
				mBundle.putString("position", String.valueOf(position));
				intentPatientDetail.putExtras(mBundle);
				BeforeAfterPatientListActivity.this.startActivity(intentPatientDetail);				
				FlurryAgent.logEvent("Before And After Detail Information");
			}
		});

		// The list stays empty until the task finishes, because the adapter is attached only in
		// onPostExecute.
		new YourAsyncTaskBeforeAfter().execute();

	}

	private class PatientListAdapter extends BaseAdapter
	{

		@Override
		public int getCount()
		{
			// Reads the static list at call time, so it must be non-null when the adapter is
			// attached.
			return mResponceArray.size();
		}

		@Override
		public Object getItem(int position)
		{
			return null;
		}

		@Override
		public long getItemId(int position)
		{
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			LayoutInflater inflater = (LayoutInflater) BeforeAfterPatientListActivity.this
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			View rowView = inflater.inflate(R.layout.bari_row, parent, false);			
			TextView row_text_recipes = (TextView) rowView.findViewById(R.id.bari_row_text);
			// Only element 4 of each row is shown, so every parsed row needs at least five entries
			// or get throws ArrayIndexOutOfBoundsException.
			row_text_recipes.setText(mResponceArray.get(position)[4]);			
			return rowView;
		}

	}

	/*
	 * Loads the before/after patient list
	 */
	private class YourAsyncTaskBeforeAfter extends AsyncTask<Void, Void, Void>
	{
		private ProgressDialog mProgressDialog;
		private String mResponce = "";

		@Override
		protected void onPreExecute()
		{
			mProgressDialog = ProgressDialog.show(BeforeAfterPatientListActivity.this, "", "Loading...", true);

		}

		@Override
		protected Void doInBackground(Void... params)
		{
			try
			{
				CommonPostMethodBarriapp mPostMethodInterface = new CommonPostMethodBarriapp();
				// Request and parsing both run in doInBackground; any exception is swallowed,
				// leaving mResponceArray as it was.
				mResponce = mPostMethodInterface.beforeAndAfter("61", "21");

				ParseInterface commonMethodPars = new BariAppParser();
				mResponceArray = commonMethodPars.getBeforeAfterRes(mResponce);

			}
			catch (Exception e)
			{
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			// Dismissed before the adapter is set, so the dialog closes even if setAdapter throws.
			mProgressDialog.dismiss();
			try
			{
				listViewData.setAdapter(new PatientListAdapter());
			}
			catch (Exception e)
			{
			}
		}
	}

}
