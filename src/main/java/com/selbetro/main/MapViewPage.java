/*
 * Builds the list screen with PersonAdapter.showList, then loads the locations in a background
 * task. Each Map_Bean becomes a five-slot row holding only its title and address. mapArrayList and
 * the adapter rows share one order, so a tapped position indexes straight into mapArrayList.
 */
package com.selbetro.main;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.selbetro.objModel.Map_Bean;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Map: lists the clinic's locations; tapping one opens it in a maps app (geo: intent).
 */
public class MapViewPage extends BaseActivity {

	private ListView listViewMap;
	/**
	 * Starts empty and is replaced whole once the reply is parsed.
	 */
	private ArrayList<Map_Bean> mapArrayList = new ArrayList<Map_Bean>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		listViewMap = PersonAdapter.showList(this, DashboardActivity.List_Map);
		listViewMap.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// For latitude 40.7 and longitude -74.0, the URI becomes "geo:40.7,-74.0".
				Map_Bean location = mapArrayList.get(position);
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:"
						+ location.getLatitude() + "," + location.getLongitude())));
			}
		});
		new MapAsyncTask().execute();
	}

	class MapAsyncTask extends AsyncTask<Void, Void, String> {

		@Override
		protected String doInBackground(Void... params) {
			return new CommonPostMethodBarriapp().map("", "61");
		}

		@Override
		protected void onPostExecute(String result) {
			// Parsed on the main thread; only the network call runs in the background.
			mapArrayList = new BariAppParser().getMapModelParse(result);
			ArrayList<String[]> rows = new ArrayList<String[]>();
			for (Map_Bean m : mapArrayList)
				rows.add(new String[] { m.getTitle(), "", "", m.getAddress(), "" });
			listViewMap.setAdapter(new PersonAdapter(MapViewPage.this, rows));
		}
	}
}
