/*
 * Loads the user's step figures and today's leaderboard in a background task, then fills the text
 * views and the leader list on the main thread. doInBackground writes mUserBoard and mLeaderBoard,
 * and onPostExecute reads them after it. LeaderAdapter reads mLeaderBoard directly on every call,
 * so it is set only once the task has filled that list.
 */
package com.selbetro.main;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.selbetro.objModel.LeaderBoardTodayBean;
import com.selbetro.objModel.UserBoardTodayBean;
import com.selbetro.util.AppConstants;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Shows the user's steps board of today and today's leaderboard.
 */
public class FitBitMainActivity extends BaseActivity
{
	private LinearLayout ll_Work;
	private ListView listViewLeader;
	/**
	 * Filled by the task; only its first entry is shown.
	 */
	private ArrayList<UserBoardTodayBean> mUserBoard;
	private ArrayList<LeaderBoardTodayBean> mLeaderBoard;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Work = (LinearLayout) getLayoutInflater().inflate(R.layout.fitbit_main, null);
		ll_Base.addView(ll_Work);
		listViewLeader = (ListView) ll_Work.findViewById(R.id.fitbit_main_listLeader);

		// Started on every onCreate, so a recreated screen loads again.
		new StepsAsyncTask().execute();
	}

	/**
	 * Looks the view up under ll_Work on each call, so it works only after onCreate has added that
	 * layout.
	 */
	private void setText(int id, String text)
	{
		((TextView) ll_Work.findViewById(id)).setText(text);
	}

	/*
	 * Loads the user's board and the leaderboard of today
	 */
	class StepsAsyncTask extends AsyncTask<Void, Void, Void>
	{
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute()
		{
			mProgressDialog = ProgressDialog.show(FitBitMainActivity.this, "", "Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params)
		{
			PostMethodInterface commonPost = new CommonPostMethodBarriapp();
			// Formatted from the device clock in its default time zone.
			String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
			// The board request and its parsing both go through commonPost, while the leaderboard
			// reply is parsed by BariAppParser.
			mUserBoard = commonPost.getUserBoardToday(commonPost.user_board_today(AppConstants.USER_ID, today));
			mLeaderBoard = new BariAppParser().getLeaderBoardToday(commonPost.leader_board_today(AppConstants.USER_ID));
			return null;
		}

		@Override
		protected void onPostExecute(Void result)
		{
			mProgressDialog.dismiss();
			UserBoardTodayBean board = mUserBoard.get(0);
			setText(R.id.fitbit_main_txtSteps, "Steps: " + board.getStep());
			setText(R.id.fitbit_main_txtStepGoal, "Step goal: " + board.getStepgoal());
			setText(R.id.fitbit_main_txtCalories, "Calories: " + board.getCalories());
			setText(R.id.fitbit_main_txtCaloriesGoal, "Calorie goal: " + board.getCaloriesgoal());
			setText(R.id.fitbit_main_txtWeight, "Weight: " + board.getWeight());
			// Set only now, when mLeaderBoard holds the parsed list that getCount sizes.
			listViewLeader.setAdapter(new LeaderAdapter());
		}
	}

	private class LeaderAdapter extends BaseAdapter
	{
		@Override
		public int getCount()
		{
			return mLeaderBoard.size();
		}

		@Override
		public Object getItem(int position)
		{
			return mLeaderBoard.get(position);
		}

		@Override
		public long getItemId(int position)
		{
			// The position doubles as the row id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent)
		{
			// With attachToRoot false, the row is returned for the ListView to add, and parent
			// only supplies layout params.
			View rowView = getLayoutInflater().inflate(R.layout.fitbit_leader_row, parent, false);
			((TextView) rowView.findViewById(R.id.fitbit_leader_txtName)).setText(mLeaderBoard.get(position).getUsername());
			((TextView) rowView.findViewById(R.id.fitbit_leader_txtSteps)).setText(mLeaderBoard.get(position).getStep());
			return rowView;
		}
	}
}
