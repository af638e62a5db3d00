/*
 * Runs one of three nutrition screens, chosen by the B_Key_Value extra, each inflated into the
 * base layout's content area. The food screen sends a search, fills mFoods and mFoodRows in step
 * from the reply, and on a tap logs that food both to the local DatabaseHandler and to the server.
 * The water screen keeps a per-day glass count in preferences, keyed by today's date, and uploads
 * each new total. The summary reads back the same date's rows and count, so all three agree only
 * because they share mToday.
 */
package com.mybariatric.solution.activity.nutrition;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bariapp.database.DatabaseHandler;
import com.selbetro.main.BaseActivity;
import com.selbetro.main.R;
import com.selbetro.objModel.NT_FoodBean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Nutrition tracker: the module named by B_Key_Value. Food_Diary_Module searches foods and logs
 * the tapped one for today; Water_Module counts today's glasses; Summary_Module shows today's
 * foods with their calories and total, and today's glasses.
 */
public class NutritionTrackerHome extends BaseActivity {

	public static final String B_Key_Value = "B_Key_Value";

	private LinearLayout ll_Base, ll_Work;
	/**
	 * Set once in onCreate; every log, count and summary on this screen uses that day even if the
	 * clock passes midnight.
	 */
	private String mToday;
	/**
	 * Parallel lists for the food screen: index i of mFoods holds {food_id, food_name, calories}
	 * for the row shown at index i of mFoodRows, which the click handler relies on. The summary
	 * screen reuses mFoodRows for its own rows.
	 */
	private ArrayList<String[]> mFoods = new ArrayList<String[]>();
	private ArrayList<String> mFoodRows = new ArrayList<String>();
	private ListView listViewFood;
	private EditText editTextSearch;
	private TextView txtViewGlasses, txtViewWaterStatus;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This format matches the date column that DatabaseHandler stores, so today's rows are
		// found by exact match.
		mToday = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		// The activity must be started with extras; a module value that matches none of the three
		// adds no layout.
		String module = getIntent().getExtras().getString(B_Key_Value);
		ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);

		if ("Food_Diary_Module".equals(module)) {
			ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.nutrition_food_diary, null);
			ll_Base.addView(ll_Work);
			editTextSearch = (EditText) ll_Work.findViewById(R.id.nutrition_food_search_edit);
			listViewFood = (ListView) ll_Work.findViewById(R.id.nutrition_food_list);
			((Button) ll_Work.findViewById(R.id.nutrition_food_search_btn)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The query text is read at click time, and each click starts its own task.
					new FoodSearchTask(editTextSearch.getText().toString()).execute();
				}
			});
			listViewFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// position indexes mFoods, which is valid because mFoods is refilled together
					// with mFoodRows before the adapter is set.
					String[] food = mFoods.get(position);
					// The local row is written synchronously, before the upload starts, so it is
					// kept whatever the upload's outcome.
					new DatabaseHandler(NutritionTrackerHome.this).addFood(food[0], food[1], food[2], mToday);
					NT_FoodBean bean = new NT_FoodBean();
					bean.setUserId(AppConstants.USER_ID);
					bean.setFoodId(food[0]);
					bean.setFoodName(food[1]);
					bean.setCalories(food[2]);
					bean.setDate(mToday);
					new FoodUploadTask(bean).execute();
				}
			});
		} else if ("Water_Module".equals(module)) {
			ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.nutrition_water, null);
			ll_Base.addView(ll_Work);
			txtViewGlasses = (TextView) ll_Work.findViewById(R.id.nutrition_water_count);
			txtViewWaterStatus = (TextView) ll_Work.findViewById(R.id.nutrition_water_status);
			txtViewGlasses.setText("Glasses today: " + PreferenceUtils.getWaterGlasses(this, mToday));
			((Button) ll_Work.findViewById(R.id.nutrition_water_add)).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Read, increment, write: a stored 3 becomes 4, which is saved, shown and sent
					// as the new total rather than as a delta.
					int glasses = PreferenceUtils.getWaterGlasses(NutritionTrackerHome.this, mToday) + 1;
					PreferenceUtils.setWaterGlasses(NutritionTrackerHome.this, mToday, glasses);
					txtViewGlasses.setText("Glasses today: " + glasses);
					new WaterUploadTask(String.valueOf(glasses)).execute();
				}
			});
		} else if ("Summary_Module".equals(module)) {
			ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.nutrition_summary, null);
			ll_Base.addView(ll_Work);
			int total = 0;
			for (String[] food : new DatabaseHandler(this).getFoodsOfDate(mToday)) {
				mFoodRows.add(food[0] + "  " + food[1] + " cal");
				// Each stored calorie value must be an integer string for parseInt; rows of 120
				// and 80 give Total: 200 cal.
				total += Integer.parseInt(food[1]);
			}
			((ListView) ll_Work.findViewById(R.id.nutrition_summary_list)).setAdapter(new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, mFoodRows));
			((TextView) ll_Work.findViewById(R.id.nutrition_summary_total)).setText("Total: " + total + " cal");
			((TextView) ll_Work.findViewById(R.id.nutrition_summary_water)).setText("Water: "
					+ PreferenceUtils.getWaterGlasses(this, mToday) + " glasses");
		}
	}

	/*
	 * Searches the foods by name and lists them
	 */
	class FoodSearchTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mName, mResponse = "";

		FoodSearchTask(String name) {
			mName = name;
		}

		@Override
		protected void onPreExecute() {
			// The indeterminate dialog stays up until onPostExecute dismisses it.
			mProgressDialog = ProgressDialog.show(NutritionTrackerHome.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			mResponse = commonPost.nut_FoodSearch(mName, 1);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			mProgressDialog.dismiss();
			// Both lists are cleared before parsing so their indices stay aligned; on a failed
			// reply or a parse error they stay empty.
			mFoods.clear();
			mFoodRows.clear();
			try {
				JSONObject myjson1 = new JSONObject(mResponse).getJSONObject("response");
				// A message of "failed" carries the user-facing text in msg; any other message is
				// taken as success with a foods array.
				if (myjson1.getString("message").equals("failed")) {
					AppUtility.showDoalogPopUp(NutritionTrackerHome.this, myjson1.getString("msg"));
				} else {
					JSONArray foods = myjson1.getJSONArray("foods");
					for (int i = 0; i < foods.length(); i++) {
						JSONObject food = foods.getJSONObject(i);
						mFoods.add(new String[] { food.getString("food_id"), food.getString("food_name"),
								food.getString("calories") });
						mFoodRows.add(food.getString("food_name") + " (" + food.getString("serving") + ")  "
								+ food.getString("calories") + " cal");
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// This runs whether or not parsing succeeded, so a fresh adapter always replaces the
			// previous results.
			listViewFood.setAdapter(new ArrayAdapter<String>(NutritionTrackerHome.this,
					android.R.layout.simple_list_item_1, mFoodRows));
		}
	}

	/*
	 * Sends a logged food and shows the server's answer
	 */
	class FoodUploadTask extends AsyncTask<Void, Void, Void> {
		private NT_FoodBean mFood;
		private String mResponse = "";

		FoodUploadTask(NT_FoodBean food) {
			mFood = food;
		}

		@Override
		protected Void doInBackground(Void... params) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			mResponse = commonPost.nut_FoodUpload(mFood);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// The server's msg is shown; a reply without this JSON shape shows nothing and
				// only logs a stack trace.
				AppUtility.showDoalogPopUp(NutritionTrackerHome.this,
						new JSONObject(mResponse).getJSONObject("response").getString("msg"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/*
	 * Sends today's glasses and shows the server's answer
	 */
	class WaterUploadTask extends AsyncTask<Void, Void, Void> {
		private String mGlasses, mResponse = "";

		WaterUploadTask(String glasses) {
			mGlasses = glasses;
		}

		@Override
		protected Void doInBackground(Void... params) {
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			mResponse = commonPost.nut_WaterUpload(mGlasses, AppConstants.USER_ID);
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {
				// The glass count was already saved before the upload, so this line only reports
				// the server's msg.
				txtViewWaterStatus.setText(new JSONObject(mResponse).getJSONObject("response").getString("msg"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
