/*
 * Subclasses change where rows come from by overriding contentsKey, getReply or parse; the shared
 * task runs getReply and parse off the main thread and then lists one name per row. mRows keeps
 * the full rows so that a tap can pass that row's name, text and picture to the detail screen
 * under the extras name, recipe and picture.
 */
package com.selbetro.main;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetro.util.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared by the content lists: lists the names of the rows (name, text, picture) that the reply
 * gives; a tap opens RecipesDetailActivity with that row. By default the reply is the one the
 * dashboard hands in the extra named by contentsKey, and its "contents" entries are the rows.
 */
public class ContentListActivity extends BaseActivity {

	private ListView listViewData;
	/**
	 * onPostExecute replaces this list whole; its indices match the list's rows, which the click
	 * handler depends on.
	 */
	private ArrayList<String[]> mRows = new ArrayList<String[]>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout llBase = (LinearLayout) findViewById(R.id.baseLinearLayout);
		llBase.addView(getLayoutInflater().inflate(R.layout.bari_list_layout, null));
		((TextView) llBase.findViewById(R.id.bari_list_txtTitle)).setText(AppConstants.CURRENT_TITLE);
		listViewData = (ListView) llBase.findViewById(R.id.bari_list_listView);
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent i = new Intent(ContentListActivity.this, RecipesDetailActivity.class);
				// Row element 1, the content text, is sent as the "recipe" extra.
				i.putExtra("name", mRows.get(position)[0]);
				i.putExtra("recipe", mRows.get(position)[1]);
				i.putExtra("picture", mRows.get(position)[2]);
				startActivity(i);
			}
		});
		new ListAsyncTask().execute();
	}

	protected String contentsKey() {
		return "CONTENTS";
	}

	/** The reply to list; runs off the main thread, so a screen may fetch it here. */
	protected String getReply() {
		return getIntent().getStringExtra(contentsKey());
	}

	protected ArrayList<String[]> parse(String reply) {
		ArrayList<String[]> rows = new ArrayList<String[]>();
		try {
			// This expects response.contents to be an array of objects that each have name,
			// content and picture.
			JSONArray contents = new JSONObject(reply).getJSONObject("response").getJSONArray("contents");
			for (int i = 0; i < contents.length(); i++) {
				JSONObject entry = contents.getJSONObject(i);
				rows.add(new String[] { entry.getString("name"), entry.getString("content"), entry.getString("picture") });
			}
		} catch (Exception e) {
		}
		// Any exception, including a missing key or a null reply, ends the loop; rows parsed
		// before it are kept, so the list may be partial or empty.
		return rows;
	}

	class ListAsyncTask extends AsyncTask<Void, Void, ArrayList<String[]>> {

		@Override
		protected ArrayList<String[]> doInBackground(Void... params) {
			return parse(getReply());
		}

		@Override
		protected void onPostExecute(ArrayList<String[]> result) {
			mRows = result;
			String[] names = new String[result.size()];
			for (int i = 0; i < names.length; i++) {
				// Only element 0 of each row, the name, is shown in the list.
				names[i] = result.get(i)[0];
			}
			listViewData.setAdapter(new ArrayAdapter<String>(ContentListActivity.this, R.layout.bari_row,
					R.id.bari_row_text, names));
		}
	}
}
