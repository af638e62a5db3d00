/*
 * Shows a titled list of names parsed from a JSON string passed in the CONTENTS extra. Tapping a
 * row opens RecipesDetailActivity with that row's name, content and picture. Each entry in
 * response.medicals becomes a three-element array [name, content, picture] in mResponceDataArray.
 * The adapter and the click handler both index into this array by list position, so it is filled
 * before the adapter is created.
 */
package com.selbetro.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetro.util.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MWL_ListActivity extends BaseActivity
{
    /**
     * This is the extra key for the raw JSON string; the caller must supply it.
     */
    public static final String B_KEY_CONTENTS = "CONTENTS";
	
	private LinearLayout ll_Base, ll_Work;
	private TextView txtViewTitle;
	private ListView listViewData;
	private ArrayList<String[]> mResponceDataArray;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		Bundle extras = getIntent().getExtras();
		String strContent = extras.getString(B_KEY_CONTENTS);
		
		// Parse errors produce a short or empty list instead of an exception, so the screen opens
		// with however many rows were parsed.
		mResponceDataArray = getReceipsModelParse(strContent);
		
		ll_Base = (LinearLayout)findViewById(R.id.baseLinearLayout);
		
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.bari_list_layout, null);
		ll_Base.addView(ll_Work);
		
		txtViewTitle = (TextView)ll_Base.findViewById(R.id.bari_list_txtTitle);
		listViewData = (ListView)ll_Base.findViewById(R.id.bari_list_listView);
		
		//set title
		txtViewTitle.setText(AppConstants.CURRENT_TITLE);
		// The position indexes mResponceDataArray directly, because the adapter's count is that
		// list's size. The content field is sent under the key "recipe".
		listViewData.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String name="";
				String recipe="";
				String picture = "";
				for(int i=0;i<3;i++)
				{
					
					name = mResponceDataArray.get(position)[0].toString();
					recipe = mResponceDataArray.get(position)[1].toString();
					picture = mResponceDataArray.get(position)[2].toString();
				}
				
				//go to details
				Intent i = new Intent(MWL_ListActivity.this, RecipesDetailActivity.class);
				Bundle dataBundle = new Bundle();
				dataBundle.putString("name", name);
				dataBundle.putString("recipe", recipe);
				dataBundle.putString("picture", picture);
				i.putExtras(dataBundle);
				startActivity(i);
							
			}
		});
		
		listViewData.setAdapter(new RecipesAdapter(this));
		
	}
	
		
	/**
	 * nameList is copied once, when the adapter is constructed, while getCount reads the live list
	 * size. getItem returns the position, not the row.
	 */
	private class RecipesAdapter extends BaseAdapter
	{

		private Context ctx;
		private String[] nameList = null;
		
		public RecipesAdapter(Context context)
		{
			ctx = context;
			
			nameList = new String[mResponceDataArray.size()];
			
			for(int i=0;i<mResponceDataArray.size();i++)
				nameList[i] =  mResponceDataArray.get(i)[0];
			
		}
		@Override
		public int getCount() {
			
			return mResponceDataArray.size();
		}

		@Override
		public Object getItem(int position) {
			
			return position;
		}

		@Override
		public long getItemId(int position) {
			
			return position;
		}

		/**
		 * Every call inflates a new row instead of reusing convertView, then sets the row text
		 * from nameList at that position.
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			
			LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);

			View rowView = vi.inflate(R.layout.bari_row, parent, false);
			
			TextView row_text_recipes = (TextView)rowView.findViewById(R.id.bari_row_text);
			
			row_text_recipes.setText(nameList[position]);
			
			return rowView;
		}
	}
	
	/**
	 * This expects {"response":{"medicals":[{"name","content","picture"}, ...]}}. getString throws
	 * when a key is missing, and the catch keeps the rows already added. For example, if the
	 * second of three items lacks "picture", only one row is returned. Null input returns an empty
	 * list.
	 */
	public ArrayList<String[]> getReceipsModelParse(String JsonString) {
		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();
		if (JsonString != null) {
			try {
				
				JSONObject jsonobObject = new JSONObject(JsonString);
				
				
				

					ParsResponce = new ArrayList<String[]>();
					
					JSONObject myjson = jsonobObject.getJSONObject("response");				

					JSONArray MedicineArray = myjson.getJSONArray("medicals");

					for (int i = 0; i < MedicineArray.length(); i++) {

						String[] key = new String[3];
						JSONObject MedicineObject = MedicineArray
								.getJSONObject(i);
						

						key[0] = MedicineObject.getString("name");
						key[1] = MedicineObject.getString("content");
						key[2] = MedicineObject.getString("picture");
						

						ParsResponce.add(key);
					}

				
			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList());
			}

		} else {
			ParsResponce.addAll(new ArrayList());
		}
		return ParsResponce;
	}
}
