/*
 * Loads the current user's weight history from a web service and lists it in the reverse of the
 * response order. onCreate inflates the chart layout, wires row taps and starts
 * YourAsyncTaskGraph. Its background step only stores the raw reply in GetResponceForParse;
 * onPostExecute then parses it on the UI thread into chartArrayList, copies that reversed into
 * revChartArrayList and attaches ChartAdapter. The adapter and the click handler both index
 * revChartArrayList, so a row's position picks the same entry in both, and a tap opens
 * WeightEditActivity with that entry's weight and date.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbetro.objModel.Graph_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ChartPage extends BaseActivity
{
	private LinearLayout llContentWeighMe;

	private RelativeLayout lldesignWeighMe;

	private String GetResponceForParse = "";

	/**
	 * The reversed copy, and the order in which rows are both shown and clicked.
	 */
	private ArrayList<Graph_Bean> revChartArrayList = new ArrayList<Graph_Bean>();
	/**
	 * Entries in response order; used only as the source for the reversal.
	 */
	private ArrayList<Graph_Bean> chartArrayList = new ArrayList<Graph_Bean>();

	private ListView chartListView;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		llContentWeighMe = (LinearLayout) findViewById(R.id.baseLinearLayout);
		lldesignWeighMe = (RelativeLayout) getLayoutInflater().inflate(R.layout.chart_activity, null);
		llContentWeighMe.addView(lldesignWeighMe);

		chartListView = (ListView) lldesignWeighMe.findViewById(R.id.listView_chart);

		chartListView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				Intent intent = new Intent(ChartPage.this, WeightEditActivity.class);
				// position indexes revChartArrayList, the same list ChartAdapter shows, so the
				// extras match the tapped row.
				intent.putExtra("Weight", revChartArrayList.get(position).getWeight());
				intent.putExtra("Date", revChartArrayList.get(position).getMonth());
				startActivity(intent);
			}
		});

		new YourAsyncTaskGraph().execute();
	}

	/*
	 * Loads the weight history
	 */
	class YourAsyncTaskGraph extends AsyncTask<Void, Void, Void>
	{

		private ProgressDialog _ProgressDialog;
		private JSONArray weightsArray;

		protected void onPreExecute()
		{

			_ProgressDialog = ProgressDialog.show(ChartPage.this, "", "Loading", true);

		}

		protected Void doInBackground(Void... params)
		{
			try
			{
				PostMethodInterface postMethodInterface = new CommonPostMethodBarriapp();
				// The request takes AppConstants.USER_ID as it stands at this moment.
				GetResponceForParse = postMethodInterface.graph_show("61", AppConstants.USER_ID);
				Log.d("GetResponceForParse------------------------------------", GetResponceForParse);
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

			// Guarded so a dialog that is missing or already closed is not dismissed.
			if (_ProgressDialog != null && _ProgressDialog.isShowing())
			{
				_ProgressDialog.dismiss();
			}
			try
			{
				// The reply starts as an empty string, so if the request throws it stays empty;
				// new JSONObject then throws on it and the inner catch leaves the list without an
				// adapter.
				if (GetResponceForParse != null)
				{
					try
					{
						JSONObject elementobj = new JSONObject(GetResponceForParse);

						JSONObject myjson1 = elementobj.getJSONObject("response");
						String message = myjson1.getString("message");

						// Only the exact message "failed" skips the list; any other text goes on
						// to read "weights".
						if (!message.equals("failed"))
						{

							weightsArray = myjson1.getJSONArray("weights");

							// Expected shape: response.weights is an array of arrays, each inner
							// item an object holding a "Weight" object with "weight" and "date";
							// all inner arrays are flattened into one list, so [[a,b],[c]] gives
							// a, b, c.
							for (int i = 0; i < weightsArray.length(); i++)
							{
								// Each outer item is turned to text and parsed again, so it must
								// serialize as a JSON array or this throws.
								JSONArray timeline = new JSONArray(weightsArray.get(i).toString());

								for (int j = 0; j < timeline.length(); j++)
								{

									JSONObject element = timeline.getJSONObject(j);
									JSONObject weightObject = element.getJSONObject("Weight");

									Graph_Bean chartBean1 = new Graph_Bean();
									chartBean1.setWeight(weightObject.getString("weight"));
									chartBean1.setMonth(weightObject.getString("date"));
									chartArrayList.add(chartBean1);
								}
							}

							/*
							 * revertArray
							 */
							for (int i = chartArrayList.size(); i > 0; i--)
							{
								// Counts from size down to 1 and reads index i - 1, copying into
								// new beans, so a, b, c becomes c, b, a; an empty list leaves the
								// reversed list empty.
								Graph_Bean chartBean = new Graph_Bean();
								chartBean.setWeight(chartArrayList.get(i - 1).getWeight());
								chartBean.setMonth(chartArrayList.get(i - 1).getMonth());
								revChartArrayList.add(chartBean);
							}

							chartListView.setAdapter(new ChartAdapter());

						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}

	
	/**
	 * Created per row and never stored on the view, so it only groups the two lookups inside
	 * getView.
	 */
	public class ViewHolder
	{

		TextView weightTextView;

		TextView dateTextView;

	}

	public class ChartAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return revChartArrayList.size();
		}

		@Override
		public Object getItem(int position)
		{
			return revChartArrayList.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// A row's id is simply its position.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{

			View mView = getLayoutInflater().inflate(R.layout.chart_list_item, parent, false);

			ViewHolder mViewHolder = new ViewHolder();
			mViewHolder.weightTextView = (TextView) mView.findViewById(R.id.textView_weight);
			mViewHolder.dateTextView = (TextView) mView.findViewById(R.id.textView_date);

			mViewHolder.weightTextView.setText(revChartArrayList.get(position).getWeight());
			mViewHolder.dateTextView.setText(revChartArrayList.get(position).getMonth());

			return mView;
		}
	}
}
