/*
 * Builds the app's home screen inside the base layout. It shows a list of menu rows fetched from
 * the server, shortcut buttons, and a plus button that opens an arc menu of tracker modules.
 * onCreate wires the views, stores the first-run date, starts MainMenuAsyncTask (which fetches the
 * labels and installs BaseItemAdapter) and, when a network is available, YourAsyncTaskMyJourney
 * (which caches the user's weights in preferences). Tapping a row dispatches on its label text:
 * some labels open a screen directly, others set mMenuIDStr and run a task that turns the JSON
 * reply into a web view or a list screen. Background request failures are swallowed, so a failed
 * call usually leaves the screen unchanged.
 */
package com.selbetro.main;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.capricorn.ArcMenu;
import com.flurry.android.FlurryAgent;
import com.mybariatric.solution.activity.nutrition.NutritionTrackerHome;
import com.selbetro.objModel.AutoNotiBean;
import com.selbetro.objModel.LocalEventBean;
import com.selbetro.objModel.MyJourney_bean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.AppUtility;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.ParseInterface;
import com.selbetro.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * imgViewGal, imageViewBack, imageViewBack2, imgViewCall and showAlertDialog are not declared here
 * and come from BaseActivity. Its onCreate must also set the content view, since baseLinearLayout
 * is looked up right after super.onCreate.
 */
public class DashboardActivity extends BaseActivity {

	/**
	 * Row labels used as dispatch keys: the click handler in BaseItemAdapter compares each
	 * displayed label against these strings, so a server label matching none of them does nothing
	 * when tapped. They are mutable statics, so changing one changes what its branch matches.
	 */
	public static String List_Fitbit_Challenge = "Steps";
	public static String List_Contact_Doctor = "Contact Us";
	public static String List_Our_Physicians = "Our Physicians";
	public static String List_Calendar = "Calendar";
	public static String List_Online_Seminar = "Online Seminar";
	public static String List_Make_An_Appointment = "Request An Appointment";
	public static String List_Ask_Dietitian = "Ask a Dietitian";
	public static String List_Vitamins_Supplements = "Vitamins & Supplements";
	public static String List_Recipes = "Recipes";
	public static String List_Weight_Loss_Surgery = "Weight Loss Surgery";
	public static String List_Discharge_Instructions = "Discharge Instructions";
	public static String List_Perioperative_Diet = "Nutrition Guidelines"; //Pre-Op Diet
	public static String List_Before_After = "Success Stories";
	public static String List_Map = "Map";
	public static String List_FAQs = "FAQs";
	public static String List_About_Us = "About Us";
	public static String List_Join_FB = "Join us on Facebook";
	public static String List_Share_With_Friend = "Share With A Friend";
	public static String List_Medical_Weight_Loss = "Medical Weight Loss";
	private ImageView foodImageView;
	private ImageView summaryImageView;
	private ImageView weightImageView;
	private ImageView waterImageView;
	/**
	 * Source of the list content: getDashBorditemList turns the first parsed menu entry into
	 * labels, and getDashBordimages supplies the icons.
	 */
	private DashbordItems mDashbordItems;
	/**
	 * Parallel arrays filled together in MainMenuAsyncTask.onPostExecute: the label at index n is
	 * shown with the icon at index n. Both stay null until the menu loads, and the adapter is
	 * attached only after they are set, because getCount reads the label array's length.
	 */
	private String[] mDashBordItemArray = null;
	private Integer[] mDashBordImageArray = null;
	/**
	 * Menu ID sent with the supportGroup request. The click handler sets it before starting a
	 * task, and the task reads this field, not a copy, when its background work runs.
	 */
	private String mMenuIDStr = "";
	private ListView listView;
	private RelativeLayout ll_Child;
	private LinearLayout ll_Parent;
	private LinearLayout ll_top;
	/**
	 * Both notification lists are filled on MainMenuAsyncTask's background thread and stay null if
	 * those requests throw.
	 */
	private ArrayList<LocalEventBean> localEventArray;
	private ArrayList<AutoNotiBean> AutoNotiArray;
	private String AutomaticNotification = "";
	private Button btnViewMenuPlus, btnViewMyJourney, btnViewPluse,
			btnViewWeighMe, btnViewWeightMe;
	/**
	 * Journey records for the current user; null until YourAsyncTaskMyJourney runs, and only the
	 * first entry is read, by saveJourneyWeights.
	 */
	private ArrayList<MyJourney_bean> GetResponceArray = null;
	private String GetResponceForParse = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mDashbordItems = DashbordItems.getDashbordItems(); // dashboard items
		AppUtility.getDisplayDimensions(DashboardActivity.this); // get
																	// display
																	// resolution
		AppConstants.USER_ID = PreferenceUtils
				.getUserID(DashboardActivity.this); // set user id
		// The user ID set just above and the clinic name are copied into shared static fields. The
		// ID must be in place before the tasks started at the end of onCreate, which send it in
		// their requests.
		AppConstants.Clininc_Name = PreferenceUtils
				.getBaritricClinicName(DashboardActivity.this); // get clinic
																// name

		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// The dashboard layout is inflated without a parent and appended to the base container, so
		// its views are looked up through ll_Parent.
		ll_Child = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.dashboard, null);
		ll_Parent.addView(ll_Child);

		ll_top = (LinearLayout) findViewById(R.id.base_LY_top);
		// The base layout's top bar is hidden on this screen.
		ll_top.setVisibility(View.GONE);
		listView = (ListView) ll_Parent
				.findViewById(R.id.dashboard_LY_Bottom_listView);
		btnViewMyJourney = (Button) ll_Parent.findViewById(R.id.home_my_journey);
		// The plus button is searched in the whole activity's view tree, not only inside the
		// inflated dashboard.
		btnViewPluse = (Button) findViewById(R.id.home_btn_pluse);
		btnViewWeighMe = (Button)ll_Parent.findViewById(R.id.home_weigh_me);
		
		btnViewPluse.setVisibility(View.VISIBLE);
		btnViewMyJourney.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,MyJourneyScreenFirst.class);
				startActivity(i);
				FlurryAgent.logEvent("My Journey Information");
			}
		});
		btnViewWeighMe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,WeighMeActivity.class);
				startActivity(i);
			}
		});
		btnViewPluse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				plusViewDialog();
			}
		});

		// The gallery icon is shown and both back icons hidden; the gallery icon opens
		// TimeLineGallery.
		imgViewGal.setVisibility(View.VISIBLE);
		imageViewBack2.setVisibility(View.GONE);
		imageViewBack.setVisibility(View.GONE);
		
		imgViewGal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(DashboardActivity.this,TimeLineGallery.class);
				startActivity(i);
			}
		});
		// imgViewCall is reassigned to the view found inside ll_Parent, replacing what the
		// inherited field held, before the call listener is attached.
		imgViewCall = (ImageView) ll_Parent
				.findViewById(R.id.base_layout_callTop);
		imgViewCall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAlertDialog(AppConstants.APP_PHONE_NUM,
						DashboardActivity.this);
			}
		});

		// Records the first launch date once: the preference is written, as zero-padded
		// yyyy-MM-dd, only while it is still empty, so later launches keep the first value.
		if (PreferenceUtils.getAppCtreatedDateSaved(DashboardActivity.this)
				.equalsIgnoreCase("")) {
			Date date = new Date();
			SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd");
			PreferenceUtils.setAppCtreatedDateSaved(DashboardActivity.this,
					fmtOut.format(date));
		}

		// Only the journey request depends on connectivity. Without a network a popup is shown,
		// yet the main menu task below still starts; if its request throws, the error is swallowed
		// and the list gets no adapter.
		if (AppUtility.isConnectivityAvailable(this)) {
			new YourAsyncTaskMyJourney().execute();
		} else {
			AppUtility.showDoalogPopUp(this,
					"The application requires working internet connection.");

		}
		new MainMenuAsyncTask().execute(); // Main Menu Async Task
		new MyPushRegister(this); // Push Register
	}

	/**
	 * Caches the first journey record's start and current weights in preferences as strings. It
	 * reads the GetResponceArray field, which is what onPostExecute passes in. A null field or a
	 * weight that does not parse as a float throws, is caught, and leaves the stored values
	 * unchanged. Float-to-string formatting means "180" is stored as "180.0".
	 */
	private void saveJourneyWeights(
			ArrayList<MyJourney_bean> journeyArray) {
		try {
			// An empty list skips both writes.
			if (GetResponceArray.size() != 0) {
 				Float UserStartWeight = Float.valueOf(GetResponceArray.get(0).getStartWeight());
				Float UserCurrentWeight = Float.valueOf(GetResponceArray.get(0).getCurrent_weight());
								
				PreferenceUtils.setUserCurrentWeight(DashboardActivity.this, UserCurrentWeight+"");
				PreferenceUtils.setUserStartWeight(DashboardActivity.this, UserStartWeight+"");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	//Add Plus menu dialog 
	Dialog menuDialog;
	/**
	 * Shows the arc menu in a full-screen dialog and expands it shortly after. The dialog is kept
	 * in menuDialog so the item listeners built in initArcMenu can dismiss it; opening it again
	 * replaces that reference.
	 */
	private void plusViewDialog(){
		menuDialog = new Dialog(DashboardActivity.this, android.R.style.Theme_Black_NoTitleBar); 
		menuDialog.setContentView(R.layout.arc_menu_layout);
		menuDialog.setCancelable(true);
		final ArcMenu arcMenu2 = (ArcMenu)menuDialog.findViewById(R.id.arc_menu_2);
		menuDialog.setTitle(null);
		// #CC000000 is black with alpha 0xCC (204 of 255, about 80 % opacity), so the dashboard
		// shows dimly behind the menu.
		menuDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#CC000000")));
		arcMenu2.setDialog(menuDialog,DashboardActivity.this);
		// The order of these four drawables must match the position checks in initArcMenu: 0
		// summary, 1 water, 2 food diary, 3 weights.
		initArcMenu(arcMenu2, new int[] { R.drawable.home_summary, R.drawable.home_water,
			R.drawable.home_food,R.drawable.home_weights});	
		menuDialog.show();
		//Expanding menu animation
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The sleep runs off the UI thread, so show() completes about 100 ms before
					// expansion. doExpand is posted back with runOnUiThread because views may only
					// be changed on the UI thread.
					Thread.sleep(100);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				DashboardActivity.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						arcMenu2.doExpand();
					}
				});

			}
		}).start();
	}
	
	/**
	 * Adds one ImageView per drawable; each listener dismisses the dialog and opens the screen for
	 * its index. Positions 0 to 2 all open NutritionTrackerHome and differ only in the module name
	 * stored under B_Key_Value; position 3 opens WeighMeActivity. A fifth drawable would give an
	 * item whose tap only dismisses the dialog.
	 */
	private void initArcMenu(ArcMenu menu, int[] itemDrawables) {
		final int itemCount = itemDrawables.length;
		for (int i = 0; i < itemCount; i++) {
			ImageView item = new ImageView(this);		
			// A final copy of i is needed because the anonymous listener can only capture
			// effectively final locals, and i changes each loop.
			final int position = i;
			item.setImageResource(itemDrawables[position]);
			menu.addItem(item, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
				menuDialog.dismiss();
				if(position==0){
					Intent i = new Intent(DashboardActivity.this,NutritionTrackerHome.class);
					Bundle dataBundle = new Bundle();
					dataBundle.putString(NutritionTrackerHome.B_Key_Value, "Summary_Module");
					i.putExtras(dataBundle);
					startActivity(i);
				}else if(position==1){
					Intent i = new Intent(DashboardActivity.this,NutritionTrackerHome.class);
					Bundle dataBundle = new Bundle();
					dataBundle.putString(NutritionTrackerHome.B_Key_Value, "Water_Module");
					i.putExtras(dataBundle);
					startActivity(i);
				}else if(position==2){
					Intent i = new Intent(DashboardActivity.this,NutritionTrackerHome.class);
					Bundle dataBundle = new Bundle();
					dataBundle.putString(NutritionTrackerHome.B_Key_Value, "Food_Diary_Module");
					i.putExtras(dataBundle);
					startActivity(i);
				}else if(position==3){
					Intent i = new Intent(DashboardActivity.this,WeighMeActivity.class);
					startActivity(i);
				}
				}
			});
		}
	}
	
	/**
	 * Sends a share message through ACTION_SEND, but only to an app whose activity class name
	 * contains "mail" in any letter case. The loop keeps the last such match in the resolver's
	 * order. If none matches, nothing is sent and the user sees no feedback.
	 */
	protected void doEmail() {
		Intent emailIntent = new Intent(Intent.ACTION_SEND);
		emailIntent.setType("text/plain");
		emailIntent.putExtra(Intent.EXTRA_TEXT,
				"I thought you would like Example Health Partners app. "
						+ "\n\n Please download it from: "
						+ "\n\n Apple App Store: https://apps.example/ios "
						+ "\n\n Google Play Store: https://play.google.com/store/apps/details?id=com.selbetro.main");

		final PackageManager pm = getPackageManager();
		final List<ResolveInfo> matches = pm.queryIntentActivities(emailIntent,
				PackageManager.MATCH_DEFAULT_ONLY);
		ResolveInfo best = null;
		for (final ResolveInfo info : matches)
			if (info.activityInfo.name.toLowerCase().contains("mail")
					|| info.activityInfo.name.toLowerCase().contains("mail"))
				best = info;
		if (best != null) {
			// setClassName targets that one activity, so no app chooser is shown.
			emailIntent.setClassName(best.activityInfo.packageName,
					best.activityInfo.name);
			startActivity(emailIntent);
		}

	}

	/**
	 * Adapts the parallel label and icon arrays to list rows; getItem and getItemId both return
	 * the position itself. Each row's clickable container is tagged with its position, and the
	 * listener reads the tag back to find the label it dispatches on.
	 */
	private class BaseItemAdapter extends BaseAdapter {
		private Context ctx;
		private View rowView;

		public BaseItemAdapter(Context context) {
			ctx = context;
		}

		@Override
		public int getCount() {
			return mDashBordItemArray.length;
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			rowView = convertView;
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			DashboardActivity.ViewHolder holder = new DashboardActivity.ViewHolder();
			rowView = inflater.inflate(R.layout.dashboard_listitem, parent, false);

			holder.imageView = (ImageView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_imageView);
			holder.textView = (TextView) rowView
					.findViewById(R.id.dashboard_listitem_LY_top_textView);
			holder.dashboard_listitem_LY_top = (LinearLayout) rowView
					.findViewById(R.id.dashboard_listitem_LY_top);
			holder.textView.setText(mDashBordItemArray[position]);
			holder.imageView.setImageResource(mDashBordImageArray[position]);
			holder.dashboard_listitem_LY_top.setTag(position);
			holder.dashboard_listitem_LY_top
					.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							// The tag is the boxed position; toString and parseInt turn it back
							// into the index, so tag 3 selects the fourth label.
							String currentTag = mDashBordItemArray[Integer
									.parseInt(v.getTag().toString())];

							// Branches compare against the static labels. Most ignore case, but
							// Discharge Instructions, Nutrition Guidelines, Success Stories and
							// Map need an exact match.
							if (currentTag
									.equalsIgnoreCase(List_Fitbit_Challenge)) {
								// A stored FitBit status of "1" opens FitBitLogin; any other value
								// opens FitBitMainActivity.
								if (PreferenceUtils.getUserFitBitStatus(
										DashboardActivity.this)
										.equalsIgnoreCase("1")) {
									Intent i = new Intent(
											DashboardActivity.this,
											FitBitLogin.class);
									startActivity(i);
								} else {
									Intent i = new Intent(
											DashboardActivity.this,
											FitBitMainActivity.class);
									startActivity(i);
								}
								FlurryAgent
										.logEvent("Step Challenge Information");

							}
							else if (currentTag
									.equalsIgnoreCase(List_Contact_Doctor)) {
								Intent i = new Intent(DashboardActivity.this,
										ContactDoctorActivity.class);
								startActivity(i);
								FlurryAgent.logEvent("Contact Us Information");
							} else if (currentTag
									.equalsIgnoreCase(List_Our_Physicians)) {
								Intent i = new Intent(DashboardActivity.this,
										ContactSurgenActivity.class);
								startActivity(i);
								FlurryAgent.logEvent("Our Team Information");
								// CURRENT_TITLE is a shared static set after startActivity. The
								// new activity is created only after this click handler returns,
								// so a screen that reads the value at creation still sees it.
								AppConstants.CURRENT_TITLE = List_Our_Physicians
										.toUpperCase();

							} else if (currentTag
									.equalsIgnoreCase(List_Calendar)) {
								Intent i = new Intent(DashboardActivity.this,
										CalenderActivity.class);
								startActivity(i);
								FlurryAgent.logEvent(" Calender Information");

							} else if (currentTag
									.equalsIgnoreCase(List_Make_An_Appointment)) {
								Intent i = new Intent(DashboardActivity.this,
										AppointmentActivity.class);
								startActivity(i);
								AppConstants.CURRENT_TITLE = "Appointment";
								FlurryAgent.logEvent("Appointment Requests");
							} else if (currentTag
									.equalsIgnoreCase(List_Online_Seminar)) {
								// The ID is assigned before execute because the task reads
								// mMenuIDStr when its background work runs.
								mMenuIDStr = "5";
								new OnLineSeminarAsyncTask().execute();
								FlurryAgent
										.logEvent("Online Seminar Information");
							}

							else if (currentTag
									.equalsIgnoreCase(List_Ask_Dietitian)) {
								Intent i = new Intent(DashboardActivity.this,
										AskDiticianActivity.class);
								startActivity(i);
								FlurryAgent
										.logEvent("Ask A Dietitian Information");
								AppConstants.CURRENT_TITLE = List_Ask_Dietitian
										.toUpperCase();

							} else if (currentTag
									.equalsIgnoreCase(List_Vitamins_Supplements)) {
								mMenuIDStr = "8";
								new VitaminsSupplementAsyncTask().execute();

								FlurryAgent
										.logEvent("Vitamins & Supplements Information");
								AppConstants.CURRENT_TITLE = List_Vitamins_Supplements
										.toUpperCase();

							} else if (currentTag
									.equalsIgnoreCase(List_Recipes)) {
								mMenuIDStr = "9";
								new ReceipsAsyncTask().execute();
								AppConstants.CURRENT_TITLE = List_Recipes
										.toUpperCase();
								FlurryAgent.logEvent("Recipes Information");

							} else if (currentTag
									.equalsIgnoreCase(List_Weight_Loss_Surgery)) {
								mMenuIDStr = "10";
								new WeightLossSurgeryAsyncTask().execute();
								AppConstants.CURRENT_TITLE = List_Weight_Loss_Surgery
										.toUpperCase();

								FlurryAgent
										.logEvent("Weight Loss Surgery Information");

							} else if (currentTag
									.equals(List_Discharge_Instructions)) {
								mMenuIDStr = "19";
								Intent intent = new Intent(DashboardActivity.this, DischargePaperListActivity.class);
								startActivity(intent);
								FlurryAgent.logEvent("Discharge Instructions Information");
								AppConstants.CURRENT_TITLE = List_Discharge_Instructions.toUpperCase();
							}
							
							else if (currentTag
									.equals(List_Perioperative_Diet)) {
								Intent intent = new Intent(DashboardActivity.this, PreOpDietListActivity.class);
								startActivity(intent);
								FlurryAgent.logEvent("Pre-Op Diet Information");
								AppConstants.CURRENT_TITLE = List_Perioperative_Diet.toUpperCase();
								
							}
							
							else if (currentTag.equals(List_Before_After)) {
								mMenuIDStr = "21";
								Intent i = new Intent(DashboardActivity.this,
										BeforeAfterPatientListActivity.class);
								startActivity(i);
								FlurryAgent
										.logEvent("Before & After Information");
								AppConstants.CURRENT_TITLE = List_Before_After
										.toUpperCase();

							} else if (currentTag.equals(List_Map)) {
								Intent i = new Intent(DashboardActivity.this,
										MapViewPage.class);
								startActivity(i);
								FlurryAgent.logEvent("Map Information");

							} else if (currentTag
									.equalsIgnoreCase(List_FAQs)) {
								mMenuIDStr = "12";
								new FaqAsyncTask().execute();
								FlurryAgent.logEvent("FAQ Information");
								AppConstants.CURRENT_TITLE = List_FAQs
										.toUpperCase();

							} else if (currentTag
									.equalsIgnoreCase(List_About_Us)) {

								mMenuIDStr = "13";
								new AboutUsAsyncTask().execute();
								FlurryAgent.logEvent("About Us Information");
								AppConstants.CURRENT_TITLE = List_About_Us
										.toUpperCase();

							} else if (currentTag
									.equalsIgnoreCase(List_Join_FB)) {

								// Opens the in-app web view with a fixed address passed under
								// B_KEY_URL.
								String strURL = "https://www.google.co.in/";
								Intent intent = new Intent(
										DashboardActivity.this,
										BariWebViewActivity.class);

								Bundle bundle = new Bundle();
								bundle.putString("B_KEY_URL", strURL);
								intent.putExtras(bundle);
								startActivity(intent);
								FlurryAgent
										.logEvent("Support Group Section Browse");

							}

							else if (currentTag
									.equalsIgnoreCase(List_Medical_Weight_Loss)) {
								// This branch leaves mMenuIDStr unchanged; its task makes its own
								// request with only the fixed first argument.
								new MedicalAsyncTask().execute();
								AppConstants.CURRENT_TITLE = List_Medical_Weight_Loss
										.toUpperCase();
							}

							else if (currentTag
									.equalsIgnoreCase(List_Share_With_Friend)) {
								doEmail();
								FlurryAgent
										.logEvent("Share With A Friend Information");

							}
						}
					});
			return rowView;
		}

	}

	/**
	 * Groups the three views of one row while getView fills it in; it is not stored on the row.
	 */
	public class ViewHolder {
		ImageView imageView;
		TextView textView;
		LinearLayout dashboard_listitem_LY_top;
	}

	// AsyncTask for FAQ's

	class FaqAsyncTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Shown from onPreExecute on the UI thread and dismissed at the start of onPostExecute,
		 * before parsing, so it closes even when the reply is not JSON.
		 */
		private ProgressDialog mProgressDialog;
		/**
		 * Starts empty, so after a failed request the JSONObject constructor in onPostExecute
		 * throws and the task ends without opening anything.
		 */
		private String mFaqResponse = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// Posts the fixed first argument with the menu ID, "12" when started from the FAQ
				// row.
				mFaqResponse = commonPost.supportGroup("61",
						mMenuIDStr);
				Log.d("Web_Response", mFaqResponse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			JSONObject object = null;

			try {
				object = new JSONObject(mFaqResponse);
			} catch (Exception e) {

				return;
			}

			try {

				JSONObject responseJsonObj = object.getJSONObject("response");

				// Routing depends only on whether the response object has an is_url key. Without
				// it, the url field opens in BariWebViewActivity; with it, the raw reply goes to
				// FaqListActivity under B_KEY_CONTENTS. A missing response or url key throws and
				// is swallowed.
				boolean isUrl = responseJsonObj.has("is_url");
				if (!isUrl) {

					String strURL = responseJsonObj.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_CONTENTS", mFaqResponse);
					Intent intent = new Intent(DashboardActivity.this,
							FaqListActivity.class);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {

			}

		}
	}

	// AsyncTask for About Us

	class AboutUsAsyncTask extends AsyncTask<Void, Void, Void> {
		/**
		 * Here the dialog is dismissed only at the end of onPostExecute, after the try block, so
		 * it closes on both success and failure.
		 */
		private ProgressDialog mProgressDialog;
		private String mAboutusResponse = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mAboutusResponse = commonPost.supportGroup("61",
						mMenuIDStr);
				Log.d("Web_Response", mAboutusResponse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				JSONObject myjson1 = new JSONObject(mAboutusResponse)
						.getJSONObject("response");

				// is_url is read as a string and compared with "1". Any other value, such as "0",
				// opens AboutUsActivity with the content, title and image fields. A missing is_url
				// key throws and nothing opens.
				if (myjson1.getString("is_url").equals("1")) {

					String strURL = myjson1.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Intent intent = new Intent(DashboardActivity.this,
							AboutUsActivity.class);
					Bundle bundle = new Bundle();

					// All three fields must be present; getString throws on a missing one and the
					// screen is not opened.
					String content = myjson1.getString("content");
					String title = myjson1.getString("title");
					String picture = myjson1.getString("image");
					bundle.putString("content",
							content);
					bundle.putString("title", title);
					bundle.putString("picture",
							picture);

					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {

			}
			mProgressDialog.dismiss();
		}
	}

	// AsyncTask for Medical Info

	class MedicalAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		/**
		 * Stays null if the request throws, and MWL_ListActivity is then still started with a null
		 * CONTENTS extra.
		 */
		private String mReceipResponse;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				CommonPostMethodBarriapp commonPost = new CommonPostMethodBarriapp();
				mReceipResponse = commonPost.MedicalAsyncTask("61");
				Log.d("GetResponceForParse------------------------------------",
						mReceipResponse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			try {
				Intent intent = new Intent(DashboardActivity.this,
						MWL_ListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("CONTENTS", mReceipResponse);
				intent.putExtras(bundle);
				startActivity(intent);

			} catch (Exception e) {

			}

		}
	}

	// AsyncTask for OnLine Seminar

	class OnLineSeminarAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mResponse = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mResponse = commonPost.supportGroup("61",
						mMenuIDStr);
				Log.d("Web_Response", mResponse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			JSONObject object = null;

			try {
				object = new JSONObject(mResponse);

				JSONObject responseJson = object.getJSONObject("response");

				// Only a response object that has an is_url key leads anywhere, to the web view
				// with its url; otherwise the task ends with nothing opened.
				boolean isUrl = responseJson.has("is_url");
				if (isUrl) {

					String strURL = responseJson.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				}

			} catch (Exception e) {

				return;
			}

		}
	}

	// AsyncTask for Receips

	class ReceipsAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		/**
		 * Null if the request throws; RecipesListActivity is still started and receives it as
		 * CONTENTS.
		 */
		private String mReceipResponse;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				CommonPostMethodBarriapp commonPost = new CommonPostMethodBarriapp();
				// The recipes request sends only the fixed first argument, not mMenuIDStr.
				mReceipResponse = commonPost.receips("61");

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();
			try {
				Intent intent = new Intent(DashboardActivity.this,
						RecipesListActivity.class);
				Bundle bundle = new Bundle();
				bundle.putString("CONTENTS", mReceipResponse);
				intent.putExtras(bundle);
				startActivity(intent);

			} catch (Exception e) {

			}

		}
	}

	// AsyncTask for Weight Loss Surgery

	class WeightLossSurgeryAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mWeightLossResponse;

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mWeightLossResponse = commonPost.supportGroup(
						"61", mMenuIDStr);
				Log.d("Web_Response", mWeightLossResponse);

			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {
				JSONObject myjson1 = new JSONObject(mWeightLossResponse)
						.getJSONObject("response");

				// An is_url value of "1" opens the url in the web view; any other value passes the
				// whole raw reply to WeightLossListActivity under CONTENTS.
				if (myjson1.getString("is_url").equals("1")) {

					String strURL = myjson1.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Intent intent = new Intent(DashboardActivity.this,
							WeightLossListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("CONTENTS",
							mWeightLossResponse);
					intent.putExtras(bundle);
					startActivity(intent);
				}

			} catch (Exception e) {

			}

			// Dismissed after the try block, so the dialog closes whether or not parsing
			// succeeded.
			mProgressDialog.dismiss();
		}
	}

	// AsyncTask for Vitamins

	class VitaminsSupplementAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private String mVitaminResponseStr = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
					"Loading...", true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				mVitaminResponseStr = commonPost.supportGroup(
						"61", mMenuIDStr);
				Log.d("Web_Response", mVitaminResponseStr);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			mProgressDialog.dismiss();

			try {

				JSONObject responseJsonObj = new JSONObject(mVitaminResponseStr)
						.getJSONObject("response");

				// Same presence test as the FAQ task: without an is_url key the url opens in the
				// web view; with it the raw reply goes to VitaminsListActivity under
				// JSON_CONTENTS.
				boolean isUrl = responseJsonObj.has("is_url");
				if (!isUrl) {

					String strURL = responseJsonObj.getString("url");
					Intent intent = new Intent(DashboardActivity.this,
							BariWebViewActivity.class);

					Bundle bundle = new Bundle();
					bundle.putString("B_KEY_URL", strURL);
					intent.putExtras(bundle);
					startActivity(intent);

				} else {
					Intent intent = new Intent(DashboardActivity.this,
							VitaminsListActivity.class);
					Bundle bundle = new Bundle();
					bundle.putString("JSON_CONTENTS",
							mVitaminResponseStr);
					intent.putExtras(bundle);
					startActivity(intent);

				}
			} catch (Exception e) {

			}

		}
	}

	// AsyncTask for Main Menu

	class MainMenuAsyncTask extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		/**
		 * Starts as an empty list, so if the request or parsing throws, onPostExecute sees size 0
		 * and leaves the list without an adapter.
		 */
		private ArrayList<String[]> mResponceArray = new ArrayList<String []>();

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(DashboardActivity.this, "", DashboardActivity.this
					.getResources().getString(R.string.loading), true);
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// The menu is fetched for the user ID set in onCreate; only the first parsed
				// String[] is used later.
				String parseResponce = commonPost.mainMenu("61",
						AppConstants.USER_ID);
				ParseInterface commonMethodPars = new BariAppParser();
				mResponceArray = commonMethodPars
						.getMainMenuModelParse(parseResponce);

			     Calendar now = Calendar.getInstance();
		            
		            int year = now.get(Calendar.YEAR);
		            int month =now.get(Calendar.MONTH);
		            // Calendar.MONTH is zero-based, hence month+1. The period is sent as
		            // month-year without padding, so the third month sends "3-" followed by the
		            // four-digit year.
		            String localNotificationResponse = commonPost.localNotification("61", ""+(month+1)+"-"+year);
					// These requests share the menu call's try block, so a failed menu call skips
					// them, while a failure here keeps the menu already parsed.
					localEventArray = commonMethodPars
							.getLocalNotificationParse(DashboardActivity.this,localNotificationResponse);
					AutomaticNotification = commonPost.AutoNotification(AppConstants.USER_ID);
					AutoNotiArray = commonMethodPars
							.getAutoNotificationParse(DashboardActivity.this, AutomaticNotification);
				
				
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			try {

				// Labels and icons are set together before the adapter is attached, so the
				// adapter's reads of both arrays stay in step.
				if (mResponceArray.size() > 0) {
					mDashBordItemArray = mDashbordItems.getDashBorditemList(
							mResponceArray.get(0));
					 mDashBordImageArray = mDashbordItems.getDashBordimages();
					 listView.setAdapter(new BaseItemAdapter(DashboardActivity.this));
				}
				
				 
			} catch (Exception e) { }
			
			// Outside the try block so the dialog closes even if building the list throws.
			mProgressDialog.dismiss();
		}
	}

	// AsyncTask for My Journey

	class YourAsyncTaskMyJourney extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;

		@Override
		protected void onPreExecute() {
			// If the field already holds entries, no dialog is shown and mProgressDialog stays
			// null, which onPostExecute checks before dismissing.
			if (GetResponceArray == null || GetResponceArray.size() == 0) {
				mProgressDialog = ProgressDialog.show(DashboardActivity.this, "",
						"Loading", true);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {

			try {
				PostMethodInterface commonPost = new CommonPostMethodBarriapp();
				// The raw JSON is kept in an activity field; the parsed list then replaces the
				// empty one assigned just before.
				GetResponceForParse = commonPost.myJourney(AppConstants.USER_ID);
				ParseInterface commonMethodPars = new BariAppParser();
				// Assigned on the background thread and later read on the main thread in
				// onPreExecute and saveJourneyWeights.
				GetResponceArray = new ArrayList<MyJourney_bean>();
				GetResponceArray = commonMethodPars
						.getMyjourneyModelParse(GetResponceForParse);
				Log.d("GetResponceForParse------------------------------------",
						GetResponceForParse);

			} catch (Exception e) {
				// the request may fail before the list has been created
				if (GetResponceArray == null) {
					GetResponceArray = new ArrayList<MyJourney_bean>();
				}
				// After a failure the list is never null or empty: one default-constructed entry
				// is appended, and saveJourneyWeights reads its weights like a real one.
				GetResponceArray.add(new MyJourney_bean());
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			if (mProgressDialog != null && mProgressDialog.isShowing()) {
				mProgressDialog.dismiss();
			}
			// onPostExecute runs on the UI thread after doInBackground has returned, so the list
			// written in the background is complete here.
			saveJourneyWeights(GetResponceArray);
		}
	}

	@Override
	public void finish() {
		super.finish();
		Log.d("", "On finish Section");
		FlurryAgent.onEndSession(this);
	}
}
