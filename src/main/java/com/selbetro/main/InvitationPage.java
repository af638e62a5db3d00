/*
 * Shows one invitation whose details arrive as intent extras, and on accept posts an RSVP in the
 * background and tries to add the event to the device calendar. onCreate fills the static strings
 * and date fields, and YourAsyncTaskInvitation reads them later on its own threads. The raw server
 * reply is kept in GetResponceForParse, and the parsed rows are kept in GetResponceArray1.
 * onPostExecute checks that the rows are not empty and that response.message is "success". It then
 * builds a Calendar time from the date and time strings and passes plain-text copies of the HTML
 * fields to CalUtil. Every outcome ends in showRegDialogPopUp, whose Ok button returns to
 * CalenderActivity.
 */
package com.selbetro.main;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.app.customViews.LockableScrollView;
import com.flurry.android.FlurryAgent;
import com.selbetro.objModel.Calendar_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.CalUtil;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.ParseInterface;
import com.selbetro.webService.PostMethodInterface;

import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONObject;
import org.jsoup.Jsoup;

public class InvitationPage extends BaseActivity  {

	TextView invitation_time_txt2,invitation_place_txt2, invitation_place_txt_what;
	WebView invitation_discription;
	Button invitation_decline_btn,invitation_accept_btn;
	ScrollView ScrollView_main;
	ScrollView invitation_child_scroll;
	LinearLayout invitation_discription_ll,for_hidable_ll4,invitationllContent;
	/**
	 * These are static, so they are shared by every instance, and the last onCreate to run decides
	 * what a pending task reads. Only str_what starts with a value; the others stay null until
	 * onCreate assigns them.
	 */
	static String strTime, strplace, event_Id, title, str_description,
			str_what = "";
	ArrayList<Calendar_Bean> GetResponceArray;
	ArrayList<String[]> GetResponceArray1 = new ArrayList<String[]>();
	/**
	 * This holds the raw reply, which onPostExecute parses a second time as JSON to read
	 * response.message.
	 */
	String GetResponceForParse = "";
	Context ctx;
	public static String status = "no";
	/**
	 * mMonth goes straight into Calendar.set, which counts months from zero, so 0 means January.
	 */
	int mYear, mMonth, mDAy;
	public static final String B_KEY_MONTH ="mMonth";
	public static final String B_KEY_YEAR ="mYear";
	/**
	 * strDate is the "when" extra and is parsed with Integer.valueOf as the day of the month, so
	 * it must be digits only. strTime2 is the "time" extra; its first two characters must be the
	 * hour.
	 */
	String strDate="";
	String strTime2="";
	RelativeLayout invitationlldesign;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// This is looked up after super.onCreate, so a content view containing baseLinearLayout
		// must already be in place. The invitation layout is inflated without a parent and
		// appended to it.
		invitationllContent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		invitationlldesign = (RelativeLayout) getLayoutInflater().inflate(R.layout.invitation_page, null);
		invitationllContent.addView(invitationlldesign);	
	
		invitation_discription_ll = (LinearLayout)invitationlldesign.findViewById(R.id.invitation_discription_ll);
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// The description area is inflated separately, so the WebView and for_hidable_ll4 are
		// looked up on child_scroll rather than on the page.
		View child_scroll = layoutInflater.inflate(R.layout.inflate_scroll_invitation, null);
		invitation_discription_ll.addView(child_scroll);
		
		ScrollView_main = (ScrollView)invitationlldesign.findViewById(R.id.invitation_scoll_main);
		invitation_child_scroll = (ScrollView)invitationlldesign.findViewById(R.id.invitation_child_scroll);
		invitation_time_txt2 = (TextView) invitationlldesign.findViewById(R.id.invitation_time_txt2);
		invitation_place_txt2 = (TextView) invitationlldesign.findViewById(R.id.invitation_place_txt2);
		invitation_discription = (WebView) child_scroll.findViewById(R.id.invitation_LL3);
		for_hidable_ll4 = (LinearLayout) child_scroll.findViewById(R.id.for_hidable_ll4);
		invitation_accept_btn = (Button)invitationllContent.findViewById(R.id.invitation_accept_btn);
		invitation_decline_btn = (Button)invitationllContent.findViewById(R.id.invitation_decline_btn);
		invitation_discription.setSelected(true);
		
		PreferenceManager.getDefaultSharedPreferences(this);
		ctx = getApplicationContext();
		// getExtras returns null when the intent has no extras, and the next line would then
		// throw.
		Bundle extras = getIntent().getExtras();
		strTime = extras.getString("when") + " @ " + extras.getString("time");
		strplace = extras.getString("where");
		event_Id = extras.getString("event_id");
		str_what = extras.getString("title");
		strDate = extras.getString("when");
		strTime2 = extras.getString("time");
		
		str_description = extras.getString("discription");
			
		mMonth = extras.getInt(B_KEY_MONTH);
		mYear = extras.getInt(B_KEY_YEAR);			

		invitation_time_txt2.setText(extras.getString("month") + strTime);
		invitation_place_txt2.setText(strplace);
		invitation_discription.loadDataWithBaseURL(null, str_description, "text/html", "utf-8", null);
		invitation_discription.setBackgroundColor(Color.parseColor("#efefef"));
		
				GetResponceArray  = new ArrayList<Calendar_Bean>();
				
				///Toggle scrolling of the main scroll view on touch events
				for_hidable_ll4.setOnTouchListener(new View.OnTouchListener() {
		            @Override
		            public boolean onTouch(View v, MotionEvent event) {
		            	((LockableScrollView) findViewById(R.id.invitation_scoll_main)).setScrollingEnabled(false);
		            	for_hidable_ll4.setVisibility(View.GONE);
		                return true;
		            }
		        });
				
				// Any touch on the outer scroll view unlocks it and shows the overlay again.
				// Returning false lets the scroll view still handle the touch normally.
				ScrollView_main.setOnTouchListener(new View.OnTouchListener() {
		            @Override
		            public boolean onTouch(View v, MotionEvent event) {
		            	((LockableScrollView) findViewById(R.id.invitation_scoll_main)).setScrollingEnabled(true);
		            	for_hidable_ll4.setVisibility(View.VISIBLE);
		                return false;
		            }
		        });
				
				invitation_decline_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						finish();
					}
				});

				// An AsyncTask instance can run only once, so each tap creates a new one.
				invitation_accept_btn.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							new YourAsyncTaskInvitation().execute();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

	}
	
	// Get Responce Data From Server in Background Thread.
	class YourAsyncTaskInvitation extends AsyncTask<Void, Void, Void> {
		// progressdialog for loading data from server
		private ProgressDialog _ProgressDialog;
		Button okButton;
		Context mcontext1;
		Button cancel;
		TextView dialog_txt;

		@Override
		protected void onPreExecute() {
			_ProgressDialog = ProgressDialog.show(InvitationPage.this, "",
					"Loading", true);
			_ProgressDialog.show();
		}

		@SuppressWarnings("deprecation")
		@Override
		protected Void doInBackground(Void... params) {
			try {
				GetResponceArray = new ArrayList<Calendar_Bean>();
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// This sends the literal "61", the current user id and the event id, and keeps the
				// raw reply for onPostExecute.
				GetResponceForParse = commonPost.invitation("61", AppConstants.USER_ID, event_Id);

				ParseInterface commonMethodPars = new BariAppParser();
				GetResponceArray1 = new ArrayList<String[]>();
				GetResponceArray1 = commonMethodPars.getInvitationModelParse(GetResponceForParse);

				Log.d("GetResponceForParse------------------------------------",GetResponceForParse);
			} catch (Exception e) {
				// Adding an empty list leaves GetResponceArray1 unchanged.
				GetResponceArray1.addAll(new ArrayList());
			}
			return null;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(Void result) {

			try {
				// A non-empty parse result is only the gate. Success itself depends on
				// response.message equalling "success".
				if (GetResponceArray1.size() != 0) {

					try {
						JSONObject jsonobObject = new JSONObject(
								GetResponceForParse);
						
						JSONObject myjson1 = jsonobObject.getJSONObject("response");

						if (myjson1.getString("message").equals("success")) {
							FlurryAgent.logEvent("RSVP To Seminars");
							String messageStr="Event Has Been Added To Your Calendar";
							// The dialog appears before the calendar step, so the user sees
							// success even if the calendar insert fails afterwards.
							showRegDialogPopUp(messageStr);
							try {
								Calendar localCal = Calendar.getInstance();
																	
								// The hour comes from the first two characters and the minutes are
								// always 0. For "07:30pm", temp is "07" and the hour becomes 19;
								// "12" is noon for pm and midnight for am.
								// indexOf(...) > 0 ignores an "am" at index 0.
								String temp=strTime2.substring(0, 2);
								// A non-numeric strDate or hour makes Integer.valueOf throw
								// NumberFormatException. The catch at the end of this block only
								// logs it, so no calendar event is made.
								if (strTime2.indexOf("am") > 0) {
									localCal.set(mYear, mMonth, Integer.valueOf(strDate), Integer.valueOf(temp) % 12, 0);
								} else {
									int hourTemp = (12) + Integer.valueOf(temp) % 12;
									localCal.set(mYear, mMonth, Integer.valueOf(strDate), hourTemp , 0);
								}
								// The title, description and place may hold HTML, so each is
								// reduced to its visible text before it goes to CalUtil.
								String eventNameString=html2text(str_what);
								String descriptionString=html2text(str_description);
								String locationString=html2text(strplace);
								// The start time goes in as epoch milliseconds from localCal,
								// whose seconds and milliseconds still hold their values from
								// Calendar.getInstance().
								CalUtil calUtil = new CalUtil(InvitationPage.this,  eventNameString, descriptionString, locationString, localCal.getTimeInMillis());
								
								} catch (Exception e) {
									Log.d("In CAlender",e.toString());
								}
								
							
						} else {
							String messageStr="Event Has Not Been Added To Your Calendar";
							showRegDialogPopUp(messageStr);
							GetResponceArray1.addAll(new ArrayList());
						}

					} catch (Exception e) {
						String messageStr="Event Has Not Been Added To Your Calendar";
						showRegDialogPopUp(messageStr);
						GetResponceArray1.addAll(new ArrayList());
					}
				} else {
					String messageStr="Event Has Not Been Added To Your Calendar";
					showRegDialogPopUp(messageStr);
					GetResponceArray1.addAll(new ArrayList());
				}

			} catch (Exception e) {
				String messageStr="Event Has Not Been Added To Your Calendar";
				showRegDialogPopUp(messageStr);
				GetResponceArray1.addAll(new ArrayList());

			}

			// Every branch above catches its own exceptions, so the progress dialog is dismissed
			// on all paths.
			_ProgressDialog.dismiss();

		}
	}

	// show pop up window for accept button

	protected void showRegDialogPopUp(String messageStr) {
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				InvitationPage.this);

		// set title
		alertDialogBuilder.setTitle("Your New Self");

		// set dialog message

		alertDialogBuilder
				.setMessage(messageStr)
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								
								dialog.cancel();

								FlurryAgent.logEvent("Click Yes Event Information");
								
								Intent mIntent = new Intent(InvitationPage.this, CalenderActivity.class);
								mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP );
								startActivity(mIntent);
								finish();	
								

							}
						});

		  // create alert dialog
		  AlertDialog alertDialog = alertDialogBuilder.create();
		  
		  // show it 
		  alertDialog.show();
		 

	}

	 /**
	  * This shows the msg_register_successfull string resource. Its Ok button runs a new
	  * YourAsyncTaskInvitation, just like the accept button.
	  */
	 protected void showDialogPopUp(String currentMessage) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				InvitationPage.this);

		// set title
		alertDialogBuilder.setTitle("Your New Self");

		// set dialog message
		alertDialogBuilder
				.setMessage(R.string.msg_register_successfull)
				.setCancelable(false)
				.setPositiveButton("Ok",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int id) {
								dialog.cancel();
								try {
									new YourAsyncTaskInvitation().execute();
								} catch (Exception e) {
									e.printStackTrace();
								}
							}
						});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();

		
	}
		
	 /**
	  * Jsoup parses the input as an HTML document and returns its text with the tags removed and
	  * whitespace collapsed. For example, "<b>Hi</b> there" gives "Hi there".
	  */
	 public static String html2text(String html) {
		    return Jsoup.parse(html).text();
		}
}
