/*
 * Builds a registration screen inside the base layout and collects name, email, phone, start and
 * target weight, and a patient type with a matching location or doctor. Continue checks the input,
 * fills empty optional fields with placeholders, saves the values in preferences and then posts
 * them through AsyncTaskRegistration. For the first patient type it first asks whether the user
 * wants to be contacted. An "Email already exist" reply leads to a dialog that can start
 * AsyncTaskAllReadyExist, which loads the existing account by email. Both success paths store the
 * user id and weights and open DashboardActivity. One wheel picker serves two fields, and
 * `selection` tells the OK button which array the wheel index belongs to.
 */
package com.selbetro.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.customViews.MultiDirectionSlidingDrawer;
import com.flurry.android.FlurryAgent;
import com.google.android.gcm.GCMRegistrar;
import com.selbetro.util.AppUtility;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;
import com.selbetro.webService.ParseInterface;
import com.selbetro.webService.PostMethodInterface;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.UUID;
import java.util.regex.Pattern;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

import org.json.JSONObject;

/**
 * Collects the user's registration details and registers them with the server.
 */
public class RegisterationActivity extends BaseActivity {

	/**
	 * A single drawer holds the wheel for all three lists (patient types, locations, doctors);
	 * opening it replaces the wheel's adapter.
	 */
	private MultiDirectionSlidingDrawer mPatientPicker;
	private WheelView mWheelViewPatient;
	private TextView textViewWheelTitle;
	private Button btnViewOk;
	private Button btnContinue;
	private LinearLayout ll_Parent;
	private LinearLayout ll_Doctor_intro;
	private LinearLayout ll_bottom;
	private RelativeLayout rl_child;
	private SeekBar progressbar;
	private ImageView imgViewMyJourneyPointer1;
	private ImageView imgViewMyJourneyPointer2;
	private ImageView imgViewMyJourneyPointer3;
	private ImageView imgViewMyJourneyPointer4;
	private EditText editTextName, editTextEmail, editTextPhone,
			editTextStartWeight, editTextEndtWeight, editTextLastName;
	private TextView editTextPatient, editTextSelection;
	/**
	 * mCurrentValueSeekbar is the stage value sent with the registration ("25", "50", "75" or
	 * "100"). mUpdate_register_id becomes "1" only when the user answers Yes in the contact
	 * dialog.
	 */
	private String mNameStr = "", mLastNameStr = "", mEmailStr = "",
			mPhoneStr = "", mStartWeightStr = "", mTargetWeightStr = "",
			mUpdate_register_id = "0", mDevice_tocken = "",
			mCurrentValueSeekbar = "25";
	/**
	 * These flags are shared by the phone key listener and the text watcher; flagDeleting stops
	 * the watcher from adding a dash back after a delete.
	 */
	private boolean flagDeleting = false, flagDeletingAtSecondDash = false;
	private boolean mRegistered = false;
	/**
	 * Phone text length recorded in afterTextChanged; the key listener reads it to decide which
	 * delete flags to set.
	 */
	private int postxt = 0;
	/**
	 * Order matters: index 0 picks the location list and triggers the contact dialog; any other
	 * index picks the doctor list.
	 */
	private final String[] mPatientArray = { "CONSIDERING IT",
			"CURRENT PATIENT", "HAD SURGERY", "LOSING WEIGHT" };
	private final String[] mLocationArray = { "Madison Heights, MI",
			"Southfield, MI" };
	private final String[] mDoctorArray = { "Dr. Adams", "Dr. Baker" };
	/**
	 * mLocationNumParameter becomes "11" or "12" when a location or doctor is confirmed;
	 * mLocationDocType holds a doctor name and stays empty on the location path.
	 */
	private String mPatientType = "", mLocationNumParameter = "",
			mLocationDocType = "";
	/**
	 * 0 when the patient field opened the picker, 1 when the location/doctor field did; read by
	 * the OK button.
	 */
	private int selection = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ll_Parent = (LinearLayout) findViewById(R.id.baseLinearLayout);
		// Inflated with no parent and then added to the base layout, so the layout parameters come
		// from addView.
		rl_child = (RelativeLayout) getLayoutInflater().inflate(
				R.layout.required_info, null);
		ll_bottom = (LinearLayout) findViewById(R.id.baseLinearLayout_bottom);
		ll_Doctor_intro = (LinearLayout) findViewById(R.id.Doctor_intro_LY_bottom_menu);
		ll_Parent.addView(rl_child);

		// Hides the base bottom menu and shows the bar that holds the Continue button.
		ll_bottom.setVisibility(View.GONE);
		ll_Doctor_intro.setVisibility(View.VISIBLE);

		editTextName = (EditText) ll_Parent
				.findViewById(R.id.required_info_nameEditText);
		editTextEmail = (EditText) ll_Parent
				.findViewById(R.id.required_info_emailEditText);
		editTextPhone = (EditText) ll_Parent
				.findViewById(R.id.required_info_phoneEditText);
		editTextStartWeight = (EditText) ll_Parent
				.findViewById(R.id.required_info_startEditText);
		editTextEndtWeight = (EditText) ll_Parent
				.findViewById(R.id.required_info_targettEditText);
		editTextLastName = (EditText) ll_Parent
				.findViewById(R.id.required_info_LastNmEditTexttt);
		editTextPatient = (TextView) ll_Parent
				.findViewById(R.id.required_info_patientEditText);
		editTextSelection = (TextView) ll_Parent
				.findViewById(R.id.required_info_patientSelection);

		mPatientPicker = (MultiDirectionSlidingDrawer) ll_Parent
				.findViewById(R.id.age_picker);
		btnViewOk = (Button) ll_Parent.findViewById(R.id.slider_age_OkButton);
		mWheelViewPatient = (WheelView) ll_Parent
				.findViewById(R.id.slider_age_wheel);
		textViewWheelTitle = (TextView) ll_Parent
				.findViewById(R.id.wheel_title);

		imgViewMyJourneyPointer1 = (ImageView) ll_Parent
				.findViewById(R.id.my_journey_pointer1);
		imgViewMyJourneyPointer2 = (ImageView) ll_Parent
				.findViewById(R.id.my_journey_pointer2);
		imgViewMyJourneyPointer3 = (ImageView) ll_Parent
				.findViewById(R.id.my_journey_pointer3);
		imgViewMyJourneyPointer4 = (ImageView) ll_Parent
				.findViewById(R.id.my_journey_pointer4);

		btnContinue = (Button) findViewById(R.id.Doctor_intro_btn_Continue);
		progressbar = (SeekBar) ll_Parent.findViewById(R.id.myjourny_progress);

		// The bar is for display only: it is disabled and not clickable, so only the pointer
		// images below move it.
		progressbar.setProgressDrawable(getResources().getDrawable(
				R.drawable.progress));
		progressbar.setEnabled(false);
		progressbar.setClickable(false);
		progressbar.setProgress(0);

		editTextPatient.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				// Mark the picker as choosing a patient type even when it is already open, so OK
				// reads mPatientArray.
				selection = 0;
				// Hiding the keyboard is best effort; any exception is ignored.
				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextPatient.getWindowToken(), 0);

				} catch (Exception e) {

				}

				textViewWheelTitle.setText("Patient");
				// Changing the patient type clears the location/doctor choice and its parameters,
				// so a new one must be picked before Continue passes.
				if (!mPatientPicker.isOpened()) {
					mWheelViewPatient.setViewAdapter(new PickerArrayAdapter(
							RegisterationActivity.this, mPatientArray, 0));
					mPatientPicker.animateOpen();
					editTextSelection.setText("");
					mLocationNumParameter = "";
					mLocationDocType = "";
				}
			}
		});

		// The hint is chosen once, from the patient text at creation time; later changes to the
		// patient type do not update it.
		if (editTextPatient.getText().toString().equals("")) {
			editTextSelection.setHint("Choose  Doctor/Location");
		} else if (editTextPatient.getText().toString()
				.equalsIgnoreCase(mPatientArray[0])) {
			editTextSelection.setHint("Choose Location");
		} else {
			editTextSelection.setHint("Choose Doctor");
		}

		editTextSelection.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				selection = 1;
				if (mPatientPicker.isOpened()) {
					mPatientPicker.animateClose();
				}

				try {
					InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(editTextSelection.getWindowToken(), 0);

				} catch (Exception e) {

				}

				// With no patient type yet nothing opens, because the list depends on that type.
				if (!editTextPatient.getText().toString().equals("")) {
					if (editTextPatient.getText().toString()
							.equalsIgnoreCase(mPatientArray[0])) {
						textViewWheelTitle.setText("Select Location");
						if (!mPatientPicker.isOpened()) {
							mWheelViewPatient
									.setViewAdapter(new PickerArrayAdapter(
											RegisterationActivity.this,
											mLocationArray, 0));
							mPatientPicker.animateOpen();
						}

					} else {
						textViewWheelTitle.setText("Select Doctor");
						if (!mPatientPicker.isOpened()) {
							mWheelViewPatient
									.setViewAdapter(new PickerArrayAdapter(
											RegisterationActivity.this,
											mDoctorArray, 0));
							mPatientPicker.animateOpen();
						}
					}
				}
			}
		});

		// Closes the drawer, then applies the wheel's current index to whichever field opened it.
		btnViewOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				if (mPatientPicker.isOpened()) {
					mPatientPicker.animateClose();
				}
				try {
					Log.d("mWheelViewAge", mWheelViewPatient.getCurrentItem()
							+ "");

					if (selection == 0) {
						String patientType = mPatientArray[mWheelViewPatient
								.getCurrentItem()];
						editTextPatient.setText(patientType);
						mPatientType = patientType;

					} else {
						// Location path: the stage is reset to "25"; the first location maps to
						// "11", any other to "12", and mLocationDocType keeps the empty value set
						// when the patient type was changed.
						if (editTextPatient.getText().toString()
								.equalsIgnoreCase(mPatientArray[0])) {
							mCurrentValueSeekbar = "25";
							String patientType = mLocationArray[mWheelViewPatient
									.getCurrentItem()];

							if (patientType
									.equalsIgnoreCase(mLocationArray[0])) {
								mLocationNumParameter = "11";
							} else {
								mLocationNumParameter = "12";
							}
							editTextSelection.setText(patientType);
						} else {

							// Doctor path: the stage follows the patient type. For example, "HAD
							// SURGERY" with the wheel on index 1 gives "75", the second doctor's
							// name, and parameter "12".
							if (editTextPatient.getText().toString()
									.equalsIgnoreCase(mPatientArray[1])) {
								mCurrentValueSeekbar = "50";
							} else if (editTextPatient.getText().toString()
									.equalsIgnoreCase(mPatientArray[2])) {
								mCurrentValueSeekbar = "75";
							} else {
								mCurrentValueSeekbar = "100";
							}
							String patientType = mDoctorArray[mWheelViewPatient
									.getCurrentItem()];
							mLocationDocType = patientType;

							if (mLocationDocType
									.equalsIgnoreCase(mDoctorArray[0])) {
								mLocationNumParameter = "11";

							} else {
								mLocationNumParameter = "12";
							}

							editTextSelection.setText(patientType);
						}
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		/* Phone number field: inserts dashes as the user types (XXX-XXX-XXXX) */

		editTextPhone.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {

				// Runs only for the delete key and returns false, so the deletion still happens.
				// It sets flags from the length before the delete: 8 or 9 sets the second-dash
				// flag, 4 keeps flagDeleting, and 1, 2, 5, 6 and 7 clear it. With 3 the flag set
				// just above stays.
				if (keyCode == KeyEvent.KEYCODE_DEL) {
					flagDeleting = true;
					if (postxt == 9) {
						flagDeletingAtSecondDash = true;
					}
					if (postxt == 8) {
						flagDeletingAtSecondDash = true;
					}
					if (postxt == 7) {
						flagDeleting = false;
						flagDeleting = false;
					}
					if (postxt == 6) {

						flagDeleting = false;
					}
					// Deleting the dash in "123-" leaves "123"; the flag stops the length-3 branch
					// from adding the dash straight back.
					if (postxt == 4) {
						flagDeleting = true;
					}
					if (postxt == 5) {

						flagDeleting = false;
					}
					if (postxt == 1) {
						flagDeleting = false;
					}
					if (postxt == 2) {
						flagDeleting = false;
					}
				}

				return false;
			}
		});

		TextWatcher mTextEditorWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// A soft keyboard deletes with no key event: no dash is added back after it
				if (before > count && (s.length() == 3 || s.length() == 7)) {
					flagDeleting = true;
				}
			}

			@Override
			public void afterTextChanged(Editable s) {

				int charlen, charlen2 = 0;

				// setText calls below re-enter this watcher, so postxt ends up as the length of
				// the rewritten text.
				postxt = editTextPhone.getText().length();

				// Typing the third digit turns "123" into "123-" and puts the cursor after the
				// dash. After a delete it leaves "123" and puts the cursor at 3.
				if (editTextPhone.getText().length() == 3) {
					editTextPhone.getText().toString();
					if (!flagDeleting) {
						editTextPhone.setText(s + "-");
						flagDeleting = false;
					}
					charlen = s.length() + 1;
					if (flagDeleting) {
						editTextPhone.setSelection(charlen - 1);
						flagDeleting = false;
					} else {
						editTextPhone.setSelection(charlen);
						flagDeleting = false;
					}
				} else if (editTextPhone.getText().length() == 7) {

					if (!flagDeleting) {
						editTextPhone.setText(s + "-");
						flagDeleting = false;
					}
					charlen = s.length() + 1;
					if (flagDeleting) {

						flagDeleting = false;
						editTextPhone.setSelection(charlen - 1);

					} else {
						editTextPhone.setSelection(charlen);
						flagDeleting = false;
					}
				} else {

					// The second-dash flag survives a delete from 8 to 7 characters. The next
					// digit then gives "123-4567", and the postxt 8 branch rewrites it as
					// "123-456-7".
					if (flagDeletingAtSecondDash == true) {
						if (postxt == 6) {
							flagDeletingAtSecondDash = false;
						} else if (postxt == 8) {
							flagDeletingAtSecondDash = false;
							if (!flagDeleting) {
								String phoneText = editTextPhone.getText().toString();
								String headText = phoneText.substring(0,
										phoneText.length() - 1);
								String lastChar = phoneText.substring(
										phoneText.length() - 1, phoneText.length());
								editTextPhone.setText(headText + "-" + lastChar);
								charlen2 = editTextPhone.length();
								editTextPhone.setSelection(charlen2);
							} else {
								charlen2 = editTextPhone.length();
								editTextPhone.setSelection(charlen2);
							}

						} else if (postxt == 6) {
							flagDeletingAtSecondDash = false;
							charlen2 = editTextPhone.length();
							editTextPhone.setSelection(charlen2);
						} else if (postxt == 9) {
							flagDeletingAtSecondDash = false;
							charlen2 = editTextPhone.length();
							editTextPhone.setSelection(charlen2);
						} else {
							// For any other length, a pending second-dash flag puts a dash before
							// the last character and moves the cursor to the end.
							flagDeletingAtSecondDash = false;
							String phoneText = editTextPhone.getText().toString();

							String headText = phoneText.substring(0, phoneText.length() - 1);
							String lastChar = phoneText.substring(phoneText.length() - 1,
									phoneText.length());
							editTextPhone.setText(headText + "-" + lastChar);
							charlen2 = editTextPhone.length();
							editTextPhone.setSelection(charlen2);
						}

					} else if (postxt == 4 && flagDeleting) {
						flagDeleting = false;
						String phoneText = editTextPhone.getText().toString();
						String headText = phoneText.substring(0, phoneText.length() - 1);
						String lastChar = phoneText.substring(phoneText.length() - 1,
								phoneText.length());
						editTextPhone.setText(headText + "-" + lastChar);
						charlen2 = editTextPhone.length();
						editTextPhone.setSelection(charlen2);
					}

					// Any other change clears the delete flag, so an old delete cannot block the
					// next automatic dash.
					flagDeleting = false;
				}
			}
		};

		editTextPhone.addTextChangedListener(mTextEditorWatcher);

		// Each pointer sets the bar position and the stage value together: 0/"25", 35/"50",
		// 65/"75", 101/"100".
		imgViewMyJourneyPointer1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				progressbar.setProgress(0);
				mCurrentValueSeekbar = "25";
			}
		});

		imgViewMyJourneyPointer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				progressbar.setProgress(35);
				mCurrentValueSeekbar = "50";
			}
		});

		imgViewMyJourneyPointer3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				progressbar.setProgress(65);
				mCurrentValueSeekbar = "75";
			}
		});

		imgViewMyJourneyPointer4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View w) {
				progressbar.setProgress(101);
				mCurrentValueSeekbar = "100";
			}
		});

		btnContinue.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Bar positions 30, 60 and 90 map to stage values; any other position keeps the
				// value set by a pointer or the picker.
				int prog = progressbar.getProgress();
				if (prog == 60) {
					mCurrentValueSeekbar = "75";
				}
				if (prog == 30) {
					mCurrentValueSeekbar = "50";
				}
				if (prog == 90) {
					mCurrentValueSeekbar = "100";
				}
				// Both weights are parsed in one try, so a bad start weight leaves both at 0.0.
				// The "<= 1" checks below then reject them.
				Double startWeightVal = 0.0, targetWeightVal = 0.0;

				mNameStr = editTextName.getText().toString().trim();
				mLastNameStr = editTextLastName.getText().toString().trim();
				mEmailStr = editTextEmail.getText().toString().trim();
				mPhoneStr = editTextPhone.getText().toString()
						.trim();
				mStartWeightStr = editTextStartWeight.getText().toString()
						.trim();
				mTargetWeightStr = editTextEndtWeight.getText().toString()
						.trim();

				try {
					startWeightVal = Double.parseDouble(editTextStartWeight
							.getText().toString());
					targetWeightVal = Double.parseDouble(editTextEndtWeight
							.getText().toString());
				} catch (Exception e) {

				}

				Pattern emailPattern = Patterns.EMAIL_ADDRESS;

				// Empty optional fields get placeholder values; each empty email gets its own
				if (mNameStr.equalsIgnoreCase("")) {
					mNameStr = "FirstName";

				}

				if (mLastNameStr.equalsIgnoreCase("")) {
					mLastNameStr = "LastName";

				}

				if (mEmailStr.equalsIgnoreCase("")) {
					// The random part has its dashes removed, and the generated address must still
					// match the email pattern checked below.
					mEmailStr = "email" + UUID.randomUUID().toString().replace("-", "") + "@mailinator.com";

				}

				if (mPhoneStr.equalsIgnoreCase("")) {

					// The placeholder phone has 12 characters, so it passes the 7 to 15 length
					// check.
					mPhoneStr = "000-000-0000";

				}

				// Only the first failing check shows its warning. The phone length check wraps all
				// the later checks, and its own warning is in the last else.
				if (mNameStr.length() >= 35) {
					showDoalogPopUp(getResources().getString(
							R.string.warn_first_name_limit));
				}

				else if (mLastNameStr.length() >= 35) {
					showDoalogPopUp(getResources().getString(
							R.string.warn_last_name_limit));
				}

				else if (!emailPattern.matcher(mEmailStr).matches()) {
					showDoalogPopUp(getResources().getString(
							R.string.warn_pls_enter_valid_email));
				}

				else if (mPhoneStr.length() >= 7 && mPhoneStr.length() <= 15) {

					// Both weights must parse to more than 1, and the target must be strictly
					// below the start. For example, 250 and 180 pass, while 180 and 180 fail.
					if (mStartWeightStr.equalsIgnoreCase("")
							|| (startWeightVal <= 1)) {
						showDoalogPopUp(getResources().getString(
								R.string.warn_pls_enter_starting_weight));
					} else if (mTargetWeightStr.equalsIgnoreCase("")
							|| (targetWeightVal <= 1)) {
						showDoalogPopUp(getResources().getString(
								R.string.warn_pls_enter_target_weight));
					}

					else if (targetWeightVal >= startWeightVal) {
						showDoalogPopUp(getResources().getString(
								R.string.warn_target_weight_cannot_greater));
					}

					else if (mPatientType.equalsIgnoreCase("")) {
						showDoalogPopUp("Please enter patient type.");
					} else if (mLocationDocType.equalsIgnoreCase("")
							&& mLocationNumParameter.equalsIgnoreCase("")) {
						showDoalogPopUp("Please select location.");
					} 
					else {
						InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(
								btnContinue.getWindowToken(), 0);

						// The profile values are saved before any request is sent, whatever the
						// server later replies.
						PreferenceUtils.setUserName(
								RegisterationActivity.this, mNameStr);
						PreferenceUtils.setUserLastName(
								RegisterationActivity.this, mLastNameStr);
						PreferenceUtils.setUserEmail(
								RegisterationActivity.this, mEmailStr);
						PreferenceUtils.setUserPhone(
								RegisterationActivity.this, mPhoneStr);

						PreferenceUtils.setSeekBarValue(
								RegisterationActivity.this,
								mCurrentValueSeekbar);

						PreferenceUtils.setPatientType(
								RegisterationActivity.this, mPatientType);
						PreferenceUtils.setlocation_Doc_select(
								RegisterationActivity.this,
								mLocationNumParameter);

						// Only the first patient type gets the contact question; the others post
						// straight away with register id "0".
						if (mPatientType.equals(mPatientArray[0])) {
							FlurryAgent
									.logEvent("Considering Surgery Information");
							alertBuilder_OnLineSeminar
									.setMessage(getResources().getString(
											R.string.msg_register_pop_up));
							alertBuilder_OnLineSeminar.setPositiveButton("Yes",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface arg0, int arg1) {
											// Yes sets "1" first, even when the details check
											// below fails and no request is sent.
											mUpdate_register_id = "1";

											// Being contacted needs real contact details, not the placeholders
											if (!mNameStr.equalsIgnoreCase("")
													&& !mNameStr
															.equalsIgnoreCase("FirstName")
													&& !mEmailStr
															.equalsIgnoreCase("")
													&& !editTextEmail.getText().toString()
															.trim().equalsIgnoreCase("")
													&& !mPhoneStr
															.equalsIgnoreCase("")
													&& !mPhoneStr
															.equalsIgnoreCase("000-000-0000")) {

												// Connectivity is checked only on this Yes path; the
												// No path and the other patient types post without
												// checking.
												if (AppUtility
														.isConnectivityAvailable(RegisterationActivity.this)) {

													new AsyncTaskRegistration()
															.execute();
												}

												else {

													AppUtility
															.showDoalogPopUp(

																	RegisterationActivity.this,
																	"The application requires working internet connection.");
												}

											} else {
												showDoalogPopUpregisterDetails(
														RegisterationActivity.this,
														"Please enter yout First Name, Email and Phone Number so that we can contact you.");
											}
											// Logged whether or not the request was started.
											FlurryAgent
													.logEvent("Please Contact Me Information");

										}
									});

							alertBuilder_OnLineSeminar.setNegativeButton("No",
									new DialogInterface.OnClickListener() {

										public void onClick(
												DialogInterface arg0, int arg1) {
											mUpdate_register_id = "0";
											new AsyncTaskRegistration()
													.execute();
										}
									});

							alertBuilder_OnLineSeminar.show();

						} else {
							mUpdate_register_id = "0";
							new AsyncTaskRegistration().execute();
						}
					}
				}

				else {

					showDoalogPopUp(getResources().getString(
							R.string.warn_pls_enter_phone_no_7_15));

				}

			}
		});

		// Asks for push registration only when no registration id is stored yet.
		if (GCMRegistrar.getRegistrationId(this).equals("")) {
			GCMRegistrar.register(this, "YOUR_GCM_SENDER_ID");
		}
	}

	/**
	 * A wheel adapter with 16-size sans-serif text. The chosen entry is read from
	 * WheelView.getCurrentItem in the OK handler, not from these fields.
	 */
	private class PickerArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of current value
		int currentValue;

		/**
		 * Constructor
		 */
		public PickerArrayAdapter(Context context, String[] items, int current) {
			super(context, items);
			this.currentValue = current;

			setTextSize(16);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			view.setTypeface(Typeface.SANS_SERIF);
		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// Records the index of the item view built most recently, then lets the base adapter
			// build it.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	};

	/**
	 * Shows the registration result dialog; for an existing account it offers
	 * to load that account instead.
	 */
	protected void showRegDialogPopUp(boolean currentStatus) {

		// The dialog cannot be cancelled, so the user must press a button. On success, "Ok" opens
		// the dashboard and closes this screen. For an existing account, "Cancel" only closes the
		// dialog and "Ok" fetches that account.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

		alertDialogBuilder.setTitle("Your New Self");

		if (currentStatus) {
			alertDialogBuilder
					.setMessage(R.string.msg_register_successfull)
					.setCancelable(false)
					.setPositiveButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();

									startActivity(new Intent(
											RegisterationActivity.this,
											DashboardActivity.class));
									finish();
								}
							});
		} else {
			alertDialogBuilder
					.setMessage(R.string.msg_account_already_exist)
					.setCancelable(false)
					.setPositiveButton("Cancel",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							})
					.setCancelable(false)
					.setNegativeButton("Ok",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
									new AsyncTaskAllReadyExist().execute();

								}
							});
		}
		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Passes the message to the shared utility dialog, using this activity.
	 */
	private void showDoalogPopUp(String messageStr) {
		AppUtility.showDoalogPopUp(RegisterationActivity.this, messageStr);
	}

	/**
	 * Static, so any activity can use it. The dialog cannot be cancelled and its single button
	 * only closes it.
	 */
	public static void showDoalogPopUpregisterDetails(Activity currentActivity,
			String messageStr) {

		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
				currentActivity);
		alertDialogBuilder.setTitle("Your New Self");
		alertDialogBuilder.setMessage(messageStr).setCancelable(false)
				.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});

		// create alert dialog
		AlertDialog alertDialog = alertDialogBuilder.create();

		// show it
		alertDialog.show();
	}

	/**
	 * Async call that fetches the details of an already registered user by e-mail
	 */
	private class AsyncTaskAllReadyExist extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private PostMethodInterface mCommonPost;
		private String mResponseStr = "";

		@Override
		protected void onPreExecute() {
			// Indeterminate, non-cancelable progress shown on the UI thread before the request
			// runs.
			mProgressDialog = ProgressDialog.show(RegisterationActivity.this,
					"", getResources().getString(R.string.loading), true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// If the request fails, mResponseStr stays empty. Building JSON from it in
			// onPostExecute then throws, and the error is logged.
			try {
				mCommonPost = new CommonPostMethodBarriapp();
				mResponseStr = mCommonPost.allReadyExistgetUser("61",
						mEmailStr, mDevice_tocken, "android");
				Log.d("Web_Response",  mResponseStr);

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Dismissed before parsing, so the progress closes even when the response cannot be
			// read.
			mProgressDialog.dismiss();
			
			try {

				JSONObject myjson = new JSONObject(mResponseStr);
				 myjson = myjson.getJSONObject("response");

				 // Only a "success" message stores the account: the first name and id come from
				 // the server, and the weights come from this screen. Any other reply leaves the
				 // user on this screen with no message.
				 if (myjson.getString("message").equals("success")) {
					 
					 PreferenceUtils.setUserName(RegisterationActivity.this,myjson.getString("first_name"));
					 PreferenceUtils.setUserID(RegisterationActivity.this,myjson.getString("user_id"));
					 
					 PreferenceUtils.setUserStartWeight(RegisterationActivity.this,mStartWeightStr);
					 PreferenceUtils.setUserTargetWeight(RegisterationActivity.this,mTargetWeightStr);
					 
						startActivity(new Intent(RegisterationActivity.this,
								DashboardActivity.class));
						finish();

				 }
				
			} catch (Exception e) {
				Log.e("Error", " In AsyncTaskAllReadyExist :: onPostExecute "
						+ e.toString());
			}

		}
	}

	/**
	 * Async call that registers the user with the entered details
	 */
	class AsyncTaskRegistration extends AsyncTask<Void, Void, Void> {
		private ProgressDialog mProgressDialog;
		private PostMethodInterface mCommonPost;
		private ParseInterface mCommonMethodPars;
		/**
		 * The same raw response is read twice: by BariAppParser into rows here, and as JSON in
		 * onPostExecute.
		 */
		private ArrayList<String[]> mResponceArray = new ArrayList<String[]>();
		private String mResponseStr = "";

		@Override
		protected void onPreExecute() {
			mProgressDialog = ProgressDialog.show(RegisterationActivity.this,
					"", getResources().getString(R.string.loading), true);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				mCommonPost = new CommonPostMethodBarriapp();
				// Reads the activity's current field values on the background thread when the task
				// runs, including the register id set by the dialog.
				mResponseStr = mCommonPost.registerUser("61",
						mNameStr, mLastNameStr, mEmailStr, mPhoneStr,
						mStartWeightStr, mTargetWeightStr,
						mCurrentValueSeekbar, "android", mDevice_tocken,
						mUpdate_register_id, mLocationNumParameter,
						mLocationDocType);
				mCommonMethodPars = new BariAppParser();
				mResponceArray = mCommonMethodPars
						.getRegistrationModelParse(mResponseStr);
				Log.d("Web_Response",  mResponseStr);

			} catch (Exception e) {

			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {

			try {

				JSONObject myjson = new JSONObject(mResponseStr);
				// This reply uses the key "msg"; the existing-account reply uses "message".
				JSONObject json_data = myjson.getJSONObject("response");

				String message = "";

				message = json_data.getString("msg");

				// An existing email shows the dialog that offers to load that account. The install
				// date is stored only if none is saved yet.
				if (message
						.equalsIgnoreCase("Email already exist")) {
					mRegistered = false;

						showRegDialogPopUp(mRegistered);

						if (PreferenceUtils
								.getAppCtreatedDateSaved(RegisterationActivity.this)
								.equalsIgnoreCase("")) {
							String formattedDate = "";
							Date date = new Date();
							SimpleDateFormat fmtOut = new SimpleDateFormat(
									"yyyy-MM-dd");
							formattedDate = fmtOut.format(date);
							PreferenceUtils.setAppCtreatedDateSaved(
									RegisterationActivity.this, formattedDate);
						}

				} else {
					// Success needs at least one parsed row: index 3 of the first row is stored as
					// the user name, and index 2 as the user id. With no rows, nothing is shown or
					// stored.
					if (mResponceArray.size() > 0) {
						mRegistered = true;
						
						showRegDialogPopUp(mRegistered);

							PreferenceUtils.setUserName(
									RegisterationActivity.this,
									mResponceArray.get(0)[3]);

							PreferenceUtils.setUserID(
									RegisterationActivity.this,
									mResponceArray.get(0)[2]);
							
							PreferenceUtils.setUserStartWeight(RegisterationActivity.this,mStartWeightStr);
							 PreferenceUtils.setUserTargetWeight(RegisterationActivity.this,mTargetWeightStr);
						
						// The date is saved only once, in year-month-day form, so later
						// registrations keep the first date.
						if (PreferenceUtils
								.getAppCtreatedDateSaved(RegisterationActivity.this)
								.equalsIgnoreCase("")) {
							String formattedDate = "";
							Date date = new Date();
							SimpleDateFormat fmtOut = new SimpleDateFormat(
									"yyyy-MM-dd");
							formattedDate = fmtOut.format(date);
							PreferenceUtils.setAppCtreatedDateSaved(
									RegisterationActivity.this, formattedDate);
						}

					}
				}
			} catch (Exception e) {
				Log.e("Error", " In AsyncTaskRegistration :: onPostExecute "
						+ e.toString());
			}
			// Dismissed after the try, so the progress closes whether parsing succeeds or fails.
			mProgressDialog.dismiss();

		}
	}

}
