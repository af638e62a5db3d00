/*
 * Computes the first and last day of the current month, asks the calendar service for the user's
 * events in that range and lists each event's title, date and time. The loaded list replaces
 * calenderArrayList on the main thread, and both the adapter and the click handler read that
 * field. A tap therefore passes the matching event's details, plus the month name, month index and
 * year, on to InvitationPage.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetro.objModel.Calendar_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Lists this month's events of the clinic calendar; tapping one opens its InvitationPage.
 */
public class CalenderActivity extends BaseActivity
{
	private LinearLayout llContentCalender, lldesignCalender;
	private ListView calenderListView;
	private ArrayList<Calendar_Bean> calenderArrayList = new ArrayList<Calendar_Bean>();
	/**
	 * mMonth comes from Calendar.MONTH, so it is zero-based: January is 0.
	 */
	private int mYear, mMonth;
	/**
	 * strMonth keeps a trailing space; the two range bounds are yyyy-MM-dd strings.
	 */
	private String strMonth, strStartDate, strEndDate;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		llContentCalender = (LinearLayout) findViewById(R.id.baseLinearLayout);
		lldesignCalender = (LinearLayout) getLayoutInflater().inflate(R.layout.calender_activity, null);
		llContentCalender.addView(lldesignCalender);

		calenderListView = (ListView) lldesignCalender.findViewById(R.id.calender_listView);

		Calendar cal = Calendar.getInstance();
		// Locale.US keeps the formatted digits ASCII whatever the device locale is.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
		mYear = cal.get(Calendar.YEAR);
		mMonth = cal.get(Calendar.MONTH);
		strMonth = cal.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.US) + " ";
		// Moving the same Calendar to day 1 and then to its actual maximum gives the month's
		// bounds, so a 30-day month runs from day 01 to day 30 and February follows leap years.
		cal.set(Calendar.DAY_OF_MONTH, 1);
		strStartDate = format.format(cal.getTime());
		cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
		strEndDate = format.format(cal.getTime());

		calenderListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// position indexes calenderArrayList, the same list the adapter was built over.
				Calendar_Bean bean = calenderArrayList.get(position);
				Intent intent = new Intent(CalenderActivity.this, InvitationPage.class);
				intent.putExtra("when", bean.getDay());
				intent.putExtra("time", bean.getTime());
				intent.putExtra("where", bean.getWhere());
				intent.putExtra("event_id", bean.getId());
				intent.putExtra("title", bean.getTitle());
				intent.putExtra("discription", bean.getDescription());
				intent.putExtra("month", strMonth);
				intent.putExtra(InvitationPage.B_KEY_MONTH, mMonth);
				intent.putExtra(InvitationPage.B_KEY_YEAR, mYear);
				startActivity(intent);
			}
		});

		new YourAsyncTaskCalender().execute();
	}

	/*
	 * Loads this month's events
	 */
	class YourAsyncTaskCalender extends AsyncTask<Void, Void, Void>
	{
		private ProgressDialog _ProgressDialog;
		/**
		 * This starts empty, so if the request or the parse throws, the screen shows an empty list
		 * instead of the previous one.
		 */
		private ArrayList<Calendar_Bean> responceArrayList = new ArrayList<Calendar_Bean>();

		protected void onPreExecute()
		{
			_ProgressDialog = ProgressDialog.show(CalenderActivity.this, "", "Loading", true);
		}

		protected Void doInBackground(Void... params)
		{
			try
			{
				PostMethodInterface postMethodInterface = new CommonPostMethodBarriapp();
				String GetResponceForParse = postMethodInterface.calendar(AppConstants.USER_ID, strStartDate, strEndDate);
				Log.d("GetResponceForParse------------------------------------", GetResponceForParse);
				responceArrayList = new BariAppParser().getCalendarModelParse(GetResponceForParse);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			_ProgressDialog.dismiss();
			// Swapping the field before creating the new adapter keeps getCount and clicks
			// consistent with what is shown.
			calenderArrayList = responceArrayList;
			calenderListView.setAdapter(new CalenderAdapter());
		}
	}

	private class CalenderAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return calenderArrayList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return calenderArrayList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// A new row is inflated for every position; convertView is not reused.
			LayoutInflater vi = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing parent with attachToRoot false keeps the row's layout params without adding
			// the row to the list itself.
			View rowView = vi.inflate(R.layout.calender_row, parent, false);
			Calendar_Bean bean = calenderArrayList.get(position);
			((TextView) rowView.findViewById(R.id.calender_row_title)).setText(bean.getTitle());
			((TextView) rowView.findViewById(R.id.calender_row_date)).setText(bean.getDate());
			((TextView) rowView.findViewById(R.id.calender_row_time)).setText(bean.getTime());
			return rowView;
		}
	}
}
