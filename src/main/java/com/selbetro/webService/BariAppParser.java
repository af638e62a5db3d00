/*
 * Turns JSON text from the web service into lists of string arrays or bean objects, and for
 * calendar and automatic-push replies it also schedules alarms and starts a notification service.
 * Almost every parse method reads a top-level "response" object and pulls fixed keys with
 * getString. On null input or any exception, each method returns its own fallback: an empty list,
 * a list holding one empty bean, a single {"0"} array, or null. The two notification parsers keep
 * their working values in instance fields, so thresholds and messages from one call stay visible
 * to the next call on the same instance. Small date helpers work on "yyyy-MM-dd" strings and feed
 * the food-logging rules.
 */
package com.selbetro.webService;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.bariapp.database.DatabaseHandler;
import com.selbetro.main.AlarmReceiver;
import com.selbetro.main.NotificationAutoReminderSendToServerService;
import com.selbetro.objModel.AutoNotiBean;
import com.selbetro.objModel.Calendar_Bean;
import com.selbetro.objModel.Contact_John_Bean;
import com.selbetro.objModel.Ditician_Bean;
import com.selbetro.objModel.DoctorInfoObj;
import com.selbetro.objModel.Graph_Bean;
import com.selbetro.objModel.LeaderBoardTodayBean;
import com.selbetro.objModel.LocalEventBean;
import com.selbetro.objModel.Map_Bean;
import com.selbetro.objModel.MyJourney_bean;
import com.selbetro.objModel.Surgeons_Bean;
import com.selbetro.objModel.UserBoardTodayBean;
import com.selbetro.util.PreferenceUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each method handles one reply shape. Missing keys make getString throw, and the catch blocks
 * turn that into the method's fallback value instead of passing the error on.
 */
public class BariAppParser implements ParseInterface {

	/**
	 * Holds the bean for the calendar entry currently being processed, and is replaced on each
	 * pass of the loop in getLocalNotificationParse.
	 */
	LocalEventBean eventBean;

	/**
	 * Message texts taken from the not_log1 and not_log2 entries of the latest automatic-push
	 * reply that had them enabled.
	 */
	private String ThreeNotLogMsg = "", SecondNotLogMsg = "";
	/**
	 * Day and streak thresholds read from the "val" fields. A threshold keeps its earlier value
	 * when a later reply does not set it. A value of 0 for the longer threshold removes the upper
	 * bound on the shorter rule. FoodLoggedcount is reset at the start of each
	 * FoodLoggedContinuously call.
	 */
	private int NotLogedInTenDaysValue, FiveLogedValue, TenLogedValue, NotLogedValue,
			FoodLoggedcount = 0;

	/**
	 * str_Stages holds the comma-separated stage list of the event being processed, for example
	 * "1,3" becomes {"1","3"}.
	 */
	private String[] str_Stages, dateUserFoodLogged = null;

	/**
	 * The user's stage, read from preferences for each event and matched exactly against the
	 * event's stage list.
	 */
	private String UserStage;

	public BariAppParser() {
	}

	/**
	 * Returns one four-element array [message, msg, user_id, first_name]. It returns an empty list
	 * when the input is null or unparsable, when any of the four keys is missing, or when msg is
	 * exactly "Email already exist". An empty list therefore does not tell a duplicate email apart
	 * from a parse failure.
	 */
	@Override
	public ArrayList<String[]> getRegistrationModelParse(String JsonString) {

		ArrayList<String[]> parsResponce = new ArrayList<String[]>();

		if (JsonString != null) {
			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				parsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				// The duplicate-email reply carries no user_id, so it is left out here and the
				// list stays empty.
				if (!myjson1.getString("msg").equals("Email already exist")) {
					String[] key = new String[4];
					key[0] = myjson1.getString("message");
					key[1] = myjson1.getString("msg");
					key[2] = myjson1.getString("user_id");

					key[3] = myjson1.getString("first_name");
					parsResponce.add(key);
				}
			} catch (Exception e) {

				// Adding an empty list changes nothing; the error is swallowed and whatever was
				// built so far is returned.
				parsResponce.addAll(new ArrayList<String[]>());
			}
		} else {

			parsResponce.addAll(new ArrayList<String[]>());
		}

		return parsResponce;
	}

	/**
	 * Collects the "id" of every main_menu entry into one array, so on success the list holds
	 * exactly one element whose length equals the menu size. On null input the list is empty. On
	 * an error the list is also empty and the error is logged, because the half-filled array is
	 * never added.
	 */
	@Override
	public ArrayList<String[]> getMainMenuModelParse(String jsonString) {

		ArrayList<String[]> parsResponce = new ArrayList<String[]>();
		try {
			if (jsonString != null) {

				JSONObject jsonobObject = new JSONObject(jsonString);
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				JSONArray jsonObjMainMenu = myjson1.getJSONArray("main_menu");
				int mainMenuLength = jsonObjMainMenu.length();
				String[] keyStr = new String[mainMenuLength];
				for (int i = 0; i < mainMenuLength; i++) {
					JSONObject jsonobObject1 = jsonObjMainMenu.getJSONObject(i);
					keyStr[i] = jsonobObject1.getString("id");
				}
				parsResponce.add(keyStr);

			}

		} catch (Exception e) {
			Log.e("Error", " In getMainMenuModelParse " + e.toString());
		}

		return parsResponce;

	}

	/**
	 * Maps each element of "Discharge" to a three-element array [name, content, picture], in array
	 * order. If one element lacks a key, the elements before it stay in the list and the later
	 * ones are dropped.
	 */
	@Override
	public ArrayList<String[]> getDischargePaperModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				JSONArray MedicineArray = myjson1.getJSONArray("Discharge");

				for (int i = 0; i < MedicineArray.length(); i++) {
					String[] key = new String[3];

					JSONObject MedicineObject = MedicineArray.getJSONObject(i);
					key[0] = MedicineObject.getString("name");
					key[1] = MedicineObject.getString("content");
					key[2] = MedicineObject.getString("picture");

					ParsResponce.add(key);

				}

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;
	}

	/**
	 * Same shape as the discharge reader, but reads the "Perioperative" array: [name, content,
	 * picture] per element, with earlier elements kept when a later one fails.
	 */
	@Override
	public ArrayList<String[]> getPreOpDietModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();
		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				JSONArray MedicineArray = myjson1
						.getJSONArray("Perioperative");

				for (int i = 0; i < MedicineArray.length(); i++) {
					String[] key = new String[3];

					JSONObject MedicineObject = MedicineArray.getJSONObject(i);
					key[0] = MedicineObject.getString("name");
					key[1] = MedicineObject.getString("content");
					key[2] = MedicineObject.getString("picture");

					ParsResponce.add(key);

				}

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;
	}

	/**
	 * On success it returns one array of length 4 with message and msg in slots 0 and 1 and nulls
	 * in slots 2 and 3. On null input or any error it returns a single one-element array {"0"}, so
	 * the array length tells the two outcomes apart.
	 */
	@Override
	public ArrayList<String[]> getWeighMeModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();
		if (JsonString != null) {
			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				String[] key = new String[4];
				key[0] = myjson1.getString("message");
				key[1] = myjson1.getString("msg");
				ParsResponce.add(key);

			}

			catch (Exception e) {
				// The fallback marker is added once; the addAll of an empty list that follows adds
				// nothing.
				String[] key = { "0" };
				ParsResponce.add(key);
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {
			String[] key = { "0" };
			ParsResponce.add(key);
		}

		return ParsResponce;
	}

	/**
	 * Always returns exactly one bean. It is filled when all thirteen keys are present in
	 * "response". Otherwise a fresh empty bean is added, because a bean that is only partly filled
	 * when an exception hits is thrown away.
	 */
	@Override
	public ArrayList<MyJourney_bean> getMyjourneyModelParse(String JsonString) {

		ArrayList<MyJourney_bean> ParsResponce = new ArrayList<MyJourney_bean>();

		if (JsonString != null) {

			try {

				JSONObject jsonobObject = new JSONObject(JsonString);

				MyJourney_bean myjourney_bean = new MyJourney_bean();
				ParsResponce = new ArrayList<MyJourney_bean>();

				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				myjourney_bean.setName(myjson1.getString("first_name"));
				myjourney_bean.setLast_name(myjson1.getString("last_name"));
				myjourney_bean.setEmail(myjson1.getString("email"));
				myjourney_bean.setPhone_no(myjson1.getString("phone_no"));
				myjourney_bean.setStartWeight(myjson1.getString("starting_weight"));
				myjourney_bean.setEndWeight(myjson1.getString("target_weight"));
				myjourney_bean.setSurgery_date(myjson1.getString("surgery_date"));
				myjourney_bean.setJourney(myjson1.getString("journey"));
				myjourney_bean.setCurrent_weight(myjson1.getString("current_weight"));
				myjourney_bean.setSurgery_type(myjson1.getString("type_of_surgery"));
				myjourney_bean.setlocation_num(myjson1.getString("place_new_id"));
				myjourney_bean.setDoc_name(myjson1.getString("doctor_name"));
				myjourney_bean.setLocationId(myjson1.getString("location_id"));

				ParsResponce.add(myjourney_bean);

			}

			catch (Exception e) {

				ParsResponce.add(new MyJourney_bean());
			}

		} else {

			ParsResponce.add(new MyJourney_bean());
		}

		return ParsResponce;
	}

	/**
	 * Returns no beans when message is "failed"; otherwise returns one bean per entry of
	 * info.calendar. Each bean also records the total number of entries through setLength. On an
	 * error an empty bean is appended after the ones already built. For example, if the third of
	 * three entries lacks "where", the list holds two filled beans and one empty bean.
	 */
	@Override
	public ArrayList<Calendar_Bean> getCalendarModelParse(String JsonString) {

		ArrayList<Calendar_Bean> ParsResponce = new ArrayList<Calendar_Bean>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<Calendar_Bean>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {
					// The cast throws if "info" is not an object, and the catch below then appends
					// the empty bean.
					JSONObject myjson2 = (JSONObject) myjson1.get("info");
					JSONArray MedicineArray = myjson2.getJSONArray("calendar");

					for (int i = 0; i < MedicineArray.length(); i++) {
						JSONObject MedicineObject = MedicineArray
								.getJSONObject(i);
						Calendar_Bean calendar_bean = new Calendar_Bean();

						calendar_bean
								.setId(MedicineObject.getString("id"));

						calendar_bean.setTime(MedicineObject
								.getString("time"));

						calendar_bean.setTitle(MedicineObject
								.getString("title"));

						calendar_bean.setDay(MedicineObject.getString("day"));

						calendar_bean
								.setDate(MedicineObject.getString("date"));

						calendar_bean.setWhere(MedicineObject
								.getString("where"));

						calendar_bean.setDescription(MedicineObject
								.getString("description"));

						calendar_bean.setLength(MedicineArray.length());
						ParsResponce.add(calendar_bean);
					}

				}

			} catch (Exception e) {
				ParsResponce.add(new Calendar_Bean());
			}

		} else {

			ParsResponce.add(new Calendar_Bean());
		}

		return ParsResponce;
	}

	/**
	 * Reads only message and msg into slots 0 and 1 of a four-element array, leaving slots 2 and 3
	 * null. Null input or an error gives an empty list.
	 */
	@Override
	public ArrayList<String[]> getInvitationModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				String[] key = new String[4];
				key[0] = myjson1.getString("message");
				key[1] = myjson1.getString("msg");

				ParsResponce.add(key);

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;

	}

	/**
	 * Maps each element of "recipes" to [name, recipe, picture, ingredient], keeping elements
	 * parsed before any failing one.
	 */
	@Override
	public ArrayList<String[]> getReceipsModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				JSONArray MedicineArray = myjson1.getJSONArray("recipes");

				for (int i = 0; i < MedicineArray.length(); i++) {
					String[] key = new String[4];

					JSONObject MedicineObject = MedicineArray.getJSONObject(i);
					key[0] = MedicineObject.getString("name");

					key[1] = MedicineObject.getString("recipe");

					key[2] = MedicineObject.getString("picture");
					key[3] = MedicineObject.getString("ingredient");

					ParsResponce.add(key);

				}

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;

	}

	/**
	 * Same result shape as the invitation reader: one array [message, msg, null, null], or an
	 * empty list on null input or an error.
	 */
	@Override
	public ArrayList<String[]> getAppointmentModelParse(String JsonString) {

		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				String[] key = new String[4];
				key[0] = myjson1.getString("message");
				key[1] = myjson1.getString("msg");

				ParsResponce.add(key);

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;

	}

	/**
	 * Builds one bean with full contact details per entry of info.our_surgeons, each also carrying
	 * the total entry count. Unlike most readers here, null input, a "failed" message and errors
	 * all leave the list without any placeholder bean; only beans completed before an error
	 * remain.
	 */
	@Override
	public ArrayList<Surgeons_Bean> getSurgeonsModelParse(String JsonString) {

		ArrayList<Surgeons_Bean> ParsResponce = new ArrayList<Surgeons_Bean>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<Surgeons_Bean>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {
					JSONObject myjson2 = (JSONObject) myjson1.get("info");
					JSONArray MedicineArray = myjson2
							.getJSONArray("our_surgeons");

					for (int i = 0; i < MedicineArray.length(); i++) {
						JSONObject MedicineObject = MedicineArray
								.getJSONObject(i);
						Surgeons_Bean surgeond_bean = new Surgeons_Bean();

						surgeond_bean.setSurgeon_id(MedicineObject
								.getString("surgeon_id"));
						surgeond_bean.setImage(MedicineObject
								.getString("image"));
						surgeond_bean
								.setName(MedicineObject.getString("name"));
						surgeond_bean
								.setTitle(MedicineObject.getString("title"));
						surgeond_bean.setBusiness(MedicineObject
								.getString("business"));
						surgeond_bean.setPhone_no(MedicineObject
								.getString("phone_no"));
						surgeond_bean.setAddress(MedicineObject
								.getString("address"));
						surgeond_bean.setCity(MedicineObject.getString("city"));
						surgeond_bean.setPin(MedicineObject
								.getString("pin_code"));
						surgeond_bean.setEmail(MedicineObject
								.getString("email"));
						surgeond_bean.setAbout(MedicineObject
								.getString("about"));

						surgeond_bean.setLength(MedicineArray.length());
						ParsResponce.add(surgeond_bean);
					}

				}

			} catch (Exception e) {
			}

		}

		return ParsResponce;

	}



	/**
	 * Reads the same our_surgeons array but fills only the name of each bean. Null input or an
	 * error appends one empty bean after any beans already built.
	 */
	@Override
	public ArrayList<Surgeons_Bean> getSurgeonsModelParseSurgeons(
			String JsonString) {

		ArrayList<Surgeons_Bean> ParsResponce = new ArrayList<Surgeons_Bean>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<Surgeons_Bean>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {
					JSONObject myjson2 = (JSONObject) myjson1.get("info");
					JSONArray MedicineArray = myjson2
							.getJSONArray("our_surgeons");

					for (int i = 0; i < MedicineArray.length(); i++) {
						JSONObject MedicineObject = MedicineArray
								.getJSONObject(i);
						Surgeons_Bean surgeond_bean = new Surgeons_Bean();
						

						surgeond_bean
								.setName(MedicineObject.getString("name"));

						ParsResponce.add(surgeond_bean);
					}

				}

			} catch (Exception e) {
				ParsResponce.add(new Surgeons_Bean());
			}

		} else {

			ParsResponce.add(new Surgeons_Bean());
		}

		return ParsResponce;

	}

	/**
	 * Reads one contact straight from "response", with no "info" wrapper and no message check.
	 * setLength receives the number of keys in the response object, not a count of contacts; a
	 * response with 14 keys gives 14. Null input or an error yields one empty bean.
	 */
	@Override
	public ArrayList<Contact_John_Bean> getContactJohnModelParse(
			String JsonString) {

		ArrayList<Contact_John_Bean> ParsResponce = new ArrayList<Contact_John_Bean>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<Contact_John_Bean>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				Contact_John_Bean john_bean = new Contact_John_Bean();
				john_bean.setImage(myjson1.getString("image"));
				john_bean.setFirst_name(myjson1.getString("first_name"));
				john_bean.setName(myjson1.getString("name"));
				john_bean.setLast_name(myjson1.getString("last_name"));
				john_bean.setTitle(myjson1.getString("title"));
				john_bean.setBusiness(myjson1.getString("business"));
				john_bean.setPhone_no(myjson1.getString("phone_no"));
				john_bean.setAddress(myjson1.getString("address"));
				john_bean.setCity(myjson1.getString("city"));
				john_bean.setPin(myjson1.getString("pin_code"));
				john_bean.setEmail(myjson1.getString("email"));
				john_bean.setAbout(myjson1.getString("about"));

				john_bean.setLength(myjson1.length());
				ParsResponce.add(john_bean);

			} catch (Exception e) {
				ParsResponce.add(new Contact_John_Bean());
			}

		} else {

			ParsResponce.add(new Contact_John_Bean());
		}

		return ParsResponce;

	}

	/**
	 * Builds at most one bean from the single object under "info" and gives it a length of 1. Null
	 * input, a "failed" message or a missing key all leave the list empty; errors print a stack
	 * trace.
	 */
	@Override
	public ArrayList<Ditician_Bean> getDiticianModelParse(String JsonString) {

		ArrayList<Ditician_Bean> ParsResponce = new ArrayList<Ditician_Bean>();
		
		if (JsonString != null) {

			try {

				JSONObject jsonobObject = new JSONObject(JsonString);
				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {

					Ditician_Bean ditician = new Ditician_Bean();
					JSONObject diticianInfoObj = myjson1
							.getJSONObject("info");
					
						ditician.setImage(diticianInfoObj.getString("image"));
						ditician.setFirst_name(diticianInfoObj
								.getString("first_name"));
						ditician.setLast_name(diticianInfoObj
								.getString("last_name"));
						ditician.setTitle(diticianInfoObj.getString("title"));
						ditician.setBusiness(diticianInfoObj
								.getString("business"));
						ditician.setPhone_no(diticianInfoObj
								.getString("phone_no"));
						ditician.setAddress(diticianInfoObj
								.getString("address"));
						ditician.setCity(diticianInfoObj.getString("city"));
						ditician.setPin(diticianInfoObj
								.getString("pin_code"));
						ditician.setEmail(diticianInfoObj.getString("email"));
						ditician.setAbout(diticianInfoObj.getString("about"));
					
					ditician.setLenght(1);
					ParsResponce.add(ditician);
				}

			} catch (Exception e) {
				
				e.printStackTrace();
			}

		} 

		return ParsResponce;

	}

	/**
	 * Same fields as getDiticianModelParse, but "info" is an array here. Each bean records the
	 * array length. Errors are swallowed silently, keeping the beans finished before the failure.
	 */
	@Override
	public ArrayList<Ditician_Bean> getSocialWorkerModelParse(String JsonString) {

		ArrayList<Ditician_Bean> ParsResponce = new ArrayList<Ditician_Bean>();

		try {
			if (JsonString != null) {

				JSONObject jsonobObject = new JSONObject(JsonString);

				JSONObject myjson1 = jsonobObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {

					JSONArray diticianJsonArray = myjson1.getJSONArray("info");
					for (int i = 0; i < diticianJsonArray.length(); i++) {
						Ditician_Bean ditician = new Ditician_Bean();
						JSONObject diticianInfoObj = diticianJsonArray
								.getJSONObject(i);
						
							ditician.setImage(diticianInfoObj
									.getString("image"));
							ditician.setFirst_name(diticianInfoObj
									.getString("first_name"));
							ditician.setLast_name(diticianInfoObj
									.getString("last_name"));
							ditician.setTitle(diticianInfoObj.getString("title"));
							ditician.setBusiness(diticianInfoObj
									.getString("business"));
							ditician.setPhone_no(diticianInfoObj
									.getString("phone_no"));
							ditician.setAddress(diticianInfoObj
									.getString("address"));
							ditician.setCity(diticianInfoObj.getString("city"));
							ditician.setPin(diticianInfoObj
									.getString("pin_code"));
							ditician.setEmail(diticianInfoObj.getString("email"));
							ditician.setAbout(diticianInfoObj.getString("about"));
						
						ditician.setLenght(diticianJsonArray.length());
						ParsResponce.add(ditician);
					}

				}

			} 

		} catch (Exception e) {
			
		}

		return ParsResponce;

	}

	/**
	 * Returns null when the input is null or is not valid JSON, because the list is only created
	 * after the text parses. If "response" or "locations" is missing, it returns an empty list
	 * instead. Coordinates are kept as the strings the server sent.
	 */
	@Override
	public ArrayList<Map_Bean> getMapModelParse(String JsonString) {

		ArrayList<Map_Bean> ParsResponce = null;

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<Map_Bean>();

				JSONObject jsonobObject1 = jsonobObject.getJSONObject("response");
				JSONArray loactionArray =jsonobObject1.getJSONArray("locations");

				for (int i = 0; i < loactionArray.length(); i++) {

					JSONObject jsonObj = loactionArray.getJSONObject(i);

					Map_Bean map_bean = new Map_Bean();
					map_bean.setTitle(jsonObj.getString("name"));
					map_bean.setLatitude(jsonObj.getString("latitude"));
					map_bean.setLongitude(jsonObj.getString("longitude"));
					map_bean.setAddress(jsonObj.getString("address"));

					ParsResponce.add(map_bean);

				}

			} catch (Exception e) {
				
				e.printStackTrace();
			}

		}

		return ParsResponce;

	}

	/**
	 * Returns one five-element array [first_name, last_name, image, practice, title] from "info"
	 * unless message is "failed". Errors are swallowed and leave the list empty.
	 */
	@Override
	public ArrayList<String[]> getBariatricModelParse(String parseString) {

		ArrayList<String[]> parsResponce = new ArrayList<String[]>();

		if (parseString != null) {

			try {

				JSONObject mainJsonObject = new JSONObject(parseString);
				JSONObject myjson1 = mainJsonObject.getJSONObject("response");
				if (!myjson1.getString("message").equals("failed")) {

					JSONObject MedicineObject = (JSONObject) myjson1
							.get("info");
					String[] key = new String[5];

					key[0] = MedicineObject.getString("first_name");
					key[1] = MedicineObject.getString("last_name");
					key[2] = MedicineObject.getString("image");
					key[3] = MedicineObject.getString("practice");
					key[4] = MedicineObject.getString("title");

					DoctorInfoObj surgeond_bean = new DoctorInfoObj();
					surgeond_bean.setFirst_name(MedicineObject
							.getString("first_name"));
					surgeond_bean
							.setLast_name(MedicineObject.getString("last_name"));
					surgeond_bean.setImage(MedicineObject.getString("image"));
					surgeond_bean.setFirst_name(MedicineObject
							.getString("practice"));
					surgeond_bean.setTitle(MedicineObject.getString("title"));

					parsResponce.add(key);
				}

			} catch (Exception e) {
				
			}

		} else {

			parsResponce.addAll(new ArrayList<String[]>());
		}

		return parsResponce;

	}

	/**
	 * Ignores its input and always returns null.
	 */
	@Override
	public ArrayList<String[]> getEditProfileModelParse(String JsonString) {
		return null;
	}

	/**
	 * On success the first element is a summary bean with the starting, target and current
	 * weights. It is followed by one bean per weight record, holding weight and date. Each element
	 * of "weights" must itself be a JSON array of objects that each contain a "Weight" object. For
	 * example, [[{"Weight":{...}},{"Weight":{...}}]] gives the summary plus two beans. A "failed"
	 * message gives an empty list. An error appends an empty bean after whatever was built.
	 */
	@Override
	public ArrayList<Graph_Bean> getGraph(String JsonString) {

		ArrayList<Graph_Bean> ParsResponce = new ArrayList<Graph_Bean>();
		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				// The summary is added before the weights loop, so callers can rely on index 0
				// being the summary whenever parsing succeeded.
				ParsResponce = new ArrayList<Graph_Bean>();

				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				
					if (!myjson1.getString("message").equals("failed")) {

						JSONArray weightsArray = myjson1
								.getJSONArray("weights");
						
						Graph_Bean summaryBean = new Graph_Bean();
						summaryBean.setStart_weight(myjson1.getString("starting_weight"));
						summaryBean.setTarget_weight(myjson1.getString("target_weight"));
						summaryBean.setCurrent_weight(myjson1.getString("current_weight"));
						ParsResponce.add(summaryBean);
						
						for (int i = 0; i < weightsArray.length(); i++) {

							String entryText = weightsArray.get(i).toString();
							int startIndex = entryText.indexOf("{");
							int endIndex = entryText.lastIndexOf("}");
							String objectsText = entryText.substring(startIndex, endIndex + 1);

							JSONObject last = new JSONObject(objectsText);

							// The whole entry text is parsed again as an array, and each item's
							// "Weight" object becomes one point. An entry that is not an array
							// throws here, or in the substring above if it holds no braces.
							JSONArray timeline = new JSONArray(entryText);
							for (int k = 0; k < timeline.length(); k++) {

								JSONObject jsonobObject1 = timeline
										.getJSONObject(k);
								JSONObject weightObject = jsonobObject1
										.getJSONObject("Weight");

								Graph_Bean graph_Bean = new Graph_Bean();

								graph_Bean.setWeight(weightObject
										.getString("weight"));
								graph_Bean.setMonth(weightObject
										.getString("date"));
								ParsResponce.add(graph_Bean);
							}
						}

					
				}

			} catch (Exception e) {

				ParsResponce.add(new Graph_Bean());
			}

		} else {

			ParsResponce.add(new Graph_Bean());
		}

		return ParsResponce;
	}

	/**
	 * Adds one array per element of "weights", each as long as the weights array and with every
	 * slot null. Only the list size, which equals the weights count, carries information. A
	 * "failed" message leaves the list empty.
	 */
	@Override
	public ArrayList<String[]> getaddToJoin(String JsonString) {
		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();
				JSONObject myjson1 = jsonobObject.getJSONObject("response");

				if (!myjson1.getString("message").equals("failed")) {

					JSONArray weightsArray = myjson1
							.getJSONArray("weights");
					for (int i = 0; i < weightsArray.length(); i++) {

						JSONObject weightObject = weightsArray
								.getJSONObject(i);

						String[] key = new String[weightsArray.length()];

						ParsResponce.add(key);
					}

				}

			} catch (Exception e) {
				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;
	}

	/**
	 * Each content_details entry becomes an array sized by the entry's key count, filled with id,
	 * content, before_image, after_image and patent_full_name. An entry with fewer than five keys
	 * overflows the array and ends the loop. An entry with extra keys leaves the trailing slots
	 * null; for example, six keys give a sixth slot of null.
	 */
	@Override
	public ArrayList<String[]> getBeforeAfterRes(String JsonString) {
		ArrayList<String[]> ParsResponce = new ArrayList<String[]>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<String[]>();

				JSONObject jsonObject = jsonobObject.getJSONObject("response");
				JSONArray array = jsonObject.getJSONArray("content_details");

				for (int i = 0; i < array.length(); i++) {

					JSONObject myjson1 = array.getJSONObject(i);

					String[] key = new String[myjson1.length()];

					key[0] = myjson1.getString("id");
					key[1] = myjson1.getString("content");
					key[2] = myjson1.getString("before_image");
					key[3] = myjson1.getString("after_image");
					key[4] = myjson1.getString("patent_full_name");

					ParsResponce.add(key);
				}

			} catch (Exception e) {

				ParsResponce.addAll(new ArrayList<String[]>());
			}

		} else {

			ParsResponce.addAll(new ArrayList<String[]>());
		}

		return ParsResponce;
	}

	/**
	 * Maps each FitbitStep entry to a leaderboard bean. Null input or an error appends one empty
	 * bean after any beans already built.
	 */
	@Override
	public ArrayList<LeaderBoardTodayBean> getLeaderBoardToday(
			String JsonString) {

		ArrayList<LeaderBoardTodayBean> ParsResponce = new ArrayList<LeaderBoardTodayBean>();

		if (JsonString != null) {

			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<LeaderBoardTodayBean>();

				JSONObject jsonObject = jsonobObject.getJSONObject("response");

				JSONArray jsonArray = jsonObject.getJSONArray("FitbitStep");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject stepObject = jsonArray.getJSONObject(i);

					LeaderBoardTodayBean boardTodayBean = new LeaderBoardTodayBean();

					boardTodayBean.setUsername(stepObject.getString("username"));
					boardTodayBean.setImprove(stepObject.getString("improve"));
					boardTodayBean.setStep(stepObject.getString("step"));
					boardTodayBean.setImage(stepObject.getString("image"));
					boardTodayBean.setLast_sync(stepObject.getString("last_sync"));
					boardTodayBean.setUser_id(stepObject.getString("user_id"));
					ParsResponce.add(boardTodayBean);

				}

			} catch (Exception e) {

				ParsResponce.add(new LeaderBoardTodayBean());

			}

		} else {

			ParsResponce.add(new LeaderBoardTodayBean());
		}

		return ParsResponce;
	}

	/**
	 * Same FitbitStep source as getLeaderBoardToday, but reads the per-user fields, including step
	 * and calorie goals and weight. An error appends one empty bean.
	 */
	@Override
	public ArrayList<UserBoardTodayBean> getUserBoardToday(String JsonString) {

		ArrayList<UserBoardTodayBean> ParsResponce = new ArrayList<UserBoardTodayBean>();

		if (JsonString != null) {
			try {
				JSONObject jsonobObject = new JSONObject(JsonString);
				ParsResponce = new ArrayList<UserBoardTodayBean>();

				JSONObject jsonObject = jsonobObject.getJSONObject("response");

				JSONArray jsonArray = jsonObject.getJSONArray("FitbitStep");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject stepObject = jsonArray.getJSONObject(i);

					UserBoardTodayBean boardTodayBean = new UserBoardTodayBean();

					boardTodayBean.setUsername(stepObject.getString("username"));
					boardTodayBean.setImprove(stepObject.getString("improve"));
					boardTodayBean.setStep(stepObject.getString("step"));
					boardTodayBean.setStepgoal(stepObject.getString("stepgoal"));
					boardTodayBean.setUserimage(stepObject.getString("userimage"));
					boardTodayBean.setLast_sync(stepObject.getString("last_sync"));
					boardTodayBean.setCalories(stepObject.getString("calories"));
					boardTodayBean
							.setCaloriesgoal(stepObject.getString("caloriesgoal"));
					boardTodayBean.setWeight(stepObject.getString("weight"));

					ParsResponce.add(boardTodayBean);

				}

			} catch (Exception e) {

				ParsResponce.add(new UserBoardTodayBean());
			}

		} else {

			ParsResponce.add(new UserBoardTodayBean());
		}

		return ParsResponce;

	}
	
	/**
	 * Values of the calendar event currently being processed. setAlarm reads title, so title must
	 * be assigned for an event before setAlarm is called for it.
	 */
	private String des,title,StartTime,dateStr,venue,timeStr,StageStr;
	private String EventTimeAmPm,TimeStrFormat,DateStrFormatToCompare;
	/**
	 * RQS_1 is the request code of the next alarm PendingIntent and is replaced by a random value
	 * just before each alarm is set. EventMonthMinusOne is the 1-based month of the day before an
	 * event that falls on the 1st.
	 */
	private int  Eventmonth,Eventyear,DayEvent,EventTimeHrs,EventTimeMin,RQS_1 = 1,EventMonthMinusOne;

	
	/**
	 * Parses response.info.calendar into beans. For each event with a non-empty stage, it
	 * schedules a wake-up alarm one day before the event's start time, provided that moment has
	 * not passed and the user's stage appears in the event's stage list. It returns null for null
	 * input or invalid JSON. An error in any event stops processing of the later events, but beans
	 * already added, including the failing one, stay in the list.
	 */
	@Override
	public ArrayList<LocalEventBean> getLocalNotificationParse(Context context, String jsonString) {
		ArrayList<LocalEventBean> ParsResponce = null;
		
		if (jsonString != null) {
			try {
				JSONObject jsonobObject = new JSONObject(jsonString);
				ParsResponce = new ArrayList<LocalEventBean>();
				
				JSONObject responseObject = jsonobObject.getJSONObject("response");
				JSONObject infoObject = responseObject.getJSONObject("info");
				
				JSONArray jsonArray = infoObject.getJSONArray("calendar");
				
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject calenderObject = jsonArray.getJSONObject(i);
					eventBean = new LocalEventBean();
					
					eventBean.setId(calenderObject.getString("id"));
					eventBean.setDescription(calenderObject.getString("description"));
					eventBean.setTitle(calenderObject.getString("title"));
					eventBean.setType(calenderObject.getString("type"));
					eventBean.setEventDate(calenderObject.getString("event_date"));
					eventBean.setStartTime(calenderObject.getString("start_time"));
					eventBean.setWhere(calenderObject.getString("where"));
					eventBean.setDate(calenderObject.getString("date"));
					eventBean.setDay(calenderObject.getString("day"));
					eventBean.setTime(calenderObject.getString("time"));
					eventBean.setStage(calenderObject.getString("stage"));
					
					// The bean is added before the date handling, so an event whose date or time
					// cannot be parsed still appears in the list.
					ParsResponce.add(eventBean);
					
					des = eventBean.getDescription();
					title = eventBean.getTitle();
					StartTime = eventBean.getStartTime();
					dateStr = eventBean.getDate();
					venue = eventBean.getWhere();
					timeStr = eventBean.getTime();
					StageStr = eventBean.getStage();
					
					  // Events with an empty stage are listed but never get an alarm.
					  if(!StageStr.equalsIgnoreCase("")){ 
						  str_Stages =  eventBean.getStage().split(",");
				          
						  // event_date must be "yyyy-MM-dd" digits; a different layout makes
						  // parseInt or the index access throw.
						  String[] str_date =  eventBean.getEventDate().split("-"); 
				          Eventyear =  Integer.parseInt(str_date[0]); 
				          Eventmonth =  Integer.parseInt(str_date[1]); 
				          DayEvent =  Integer.parseInt(str_date[2]); 
				          
				          // start_time must be laid out as "hh:mm aa", with the hour at 0-1,
				          // minutes at 3-4 and the marker at 6-7. "07:30 pm" gives EventTimeHrs 7
				          // % 12 = 7, plus 12 = 19, and EventTimeMin 30. "12:15 am" gives hour 0.
				          String str_time =  eventBean.getStartTime();
				          EventTimeHrs =  Integer.parseInt(str_time.substring(0, 2)) % 12; // 12 am is hour 0
				          // The raw 12-hour value is kept separately because the comparison text
				          // below is parsed with the 12-hour "hh ... aa" pattern.
				          int EventTime_12hrs_format =  Integer.parseInt(str_time.substring(0, 2));
				          EventTimeMin =  Integer.parseInt(str_time.substring(3, 5));
				          EventTimeAmPm =  str_time.substring(6, 8);
				          
				    	  if(EventTimeAmPm.equalsIgnoreCase("pm")){ 
				    		  EventTimeHrs  = EventTimeHrs + 12; 
				    	  }
				    	  
				    	  // Numbers are not zero-padded, so "07:05 pm" becomes "7:5:00 pm". The
				    	  // formatter below still parses that form.
				    	  TimeStrFormat = EventTime_12hrs_format + ":" + EventTimeMin + ":" + "00" + " " + EventTimeAmPm;
				    	  SimpleDateFormat formater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa"); 
				    	  // Formatting and re-parsing drops the milliseconds, so the current time
				    	  // compares with the event time to whole seconds.
				    	  DateTimeCurrent = formater.parse( formater.format( Calendar.getInstance().getTime() ) );
				    	  Calendar calSet = Calendar.getInstance(); 
				    	  calSet.setTimeInMillis(System.currentTimeMillis()); 
				    	  // clear() discards the time set just above, so only the fields set next
				    	  // count and milliseconds are zero.
				    	  calSet.clear(); 
				    	  calSet.set(Eventyear, (Eventmonth-1), DayEvent, EventTimeHrs, EventTimeMin, 0);
				    	  // Calendar rolls the month and year when needed, so an event on the 1st
				    	  // of a month moves to the last day of the month before.
				    	  calSet.add(Calendar.DATE, -1);
				    	  int DayEventMinusOne =  calSet.get(Calendar.DATE);
				    	  
				    	  if(DayEvent == 1){ 
				    		  // The day before the 1st is in the month before, maybe the year before.
				    		  EventMonthMinusOne =  calSet.get(Calendar.MONTH) + 1; // Calendar months are zero-based
				    		  DateStrFormatToCompare = calSet.get(Calendar.YEAR) + "-" + EventMonthMinusOne + "-" + DayEventMinusOne;
				    	  } else{ 
				    		  // For days 2 to 31, the day before stays in the event's own month
				    		  // and year.
				    		  DateStrFormatToCompare = Eventyear + "-" + Eventmonth + "-" + DayEventMinusOne;
				    	  }
				    
				    	  UserStage = PreferenceUtils.getSeekBarValue(context);
				    	  // This text describes the same moment as calSet, the event time on the
				    	  // day before, and is parsed with the same pattern as the current time so
				    	  // the two compare fairly.
				    	  DateTimeCompare = formater.parse( DateStrFormatToCompare + " " + TimeStrFormat );
				    	  
				    	  if(DateTimeCurrent.compareTo(DateTimeCompare) <= 0){ // if Current Date <= Event Date -1   
				    		  if(Arrays.asList(str_Stages).contains(UserStage)){ 
				    			  // A fresh random code gives each event its own PendingIntent.
				    			  // Reusing one code would make the cancel in setAlarm remove the
				    			  // previous event's alarm. Codes range from 0 to 50000, so two
				    			  // events can still draw the same one.
				    			  RQS_1 = randInt(0, 50000);
				    			  setAlarm(context, calSet); 
				    		  } 
				    	  } 
					  }

				}

			} catch (Exception e) {
				
				e.printStackTrace();
			}

		}
		
		return ParsResponce;
	}

	/**
	 * Set and compared only within getLocalNotificationParse; they hold the current time and the
	 * alarm time for the event being processed.
	 */
	private Date DateTimeCompare,DateTimeCurrent;
	
	/**
	 * Math.random() lies in [0,1), so scaling by the range size plus 1 and truncating gives every
	 * whole number from min to max. With 0 and 50000 that is 50001 values.
	 */
	private int randInt(int min, int max) {
		// Random value between min and max, both inclusive
		int randomNum = min + (int) (Math.random() * ((max - min) + 1));
		return randomNum;
	}
	
	/*** Set Alarm schedule for Local Notifications ***/
	private void setAlarm(Context context, Calendar targetCal) { 
		
		// The notification text travels as the "title" extra, taken from the field set for the
		// current event.
		Intent intent = new Intent(context, AlarmReceiver.class); 
		intent.putExtra("title", title); 
		
		 // FLAG_UPDATE_CURRENT makes an existing PendingIntent with the same request code take
		 // this intent's title.
		 PendingIntent pendingIntent=PendingIntent.getBroadcast(context,RQS_1,intent,PendingIntent.FLAG_UPDATE_CURRENT); 
		 AlarmManager alarmManager =  (AlarmManager)context.getSystemService(Context.ALARM_SERVICE); 
		 // Cancelling first removes any alarm already tied to this PendingIntent, so the set below
		 // leaves only one alarm for this code.
		 alarmManager.cancel(pendingIntent); 
		 // RTC_WAKEUP fires at the calendar's wall-clock time and wakes the device if it is
		 // asleep.
		 alarmManager.set(AlarmManager.RTC_WAKEUP, targetCal.getTimeInMillis(), pendingIntent);
	 }
	
	/**
	 * Applies the server's automatic-push rules when msg is "success", ignoring case. "WC" covers
	 * weight-change milestones and "NC" covers food-logging gaps and streaks. Each rule fires only
	 * when its status is "1", its preference flag is unset, its condition holds and its message is
	 * non-empty. It then sets flags and starts NotificationAutoReminderSendToServerService with
	 * the message. The returned list is never filled: it is empty after a successful parse and
	 * null for null input or invalid JSON.
	 */
	@Override
	public ArrayList<AutoNotiBean> getAutoNotificationParse(Context context, String jsonString) {
		ArrayList<AutoNotiBean> ParsAutoResponce = null;
		
		if (jsonString != null) {
			
			try {
				JSONObject jsonobObject = new JSONObject(jsonString);
				ParsAutoResponce = new ArrayList<AutoNotiBean>();
				
				JSONObject responseObject = jsonobObject.getJSONObject("response");
				// Any other msg skips all rules and returns the empty list.
				boolean responceResult = responseObject.getString("msg").equalsIgnoreCase("success");
				if(responceResult){
					// Show Auto Notification here
					JSONObject autoNotiObj = responseObject.getJSONObject("automaticpush");
					
					/********************Auto Notification - Log Your Weight Loss / Gain**********************/
					/***** Auto Notifications for Log Your Weight Loss - Down1 to Down10 and **** Gain - Up1 to Up2 **********/
					if(autoNotiObj.has("WC")){
						  Calendar calCurrentWeight = Calendar.getInstance(); 
						  calCurrentWeight.add(Calendar.DAY_OF_YEAR, 1);
						  
						  JSONObject WCObj = autoNotiObj.getJSONObject("WC");
						  
						  float startWeight = 0.0f,currentWeight = 0.0f;
							float WeightLoss = 0.0f;
							
						    String UserCurrentWeightStr = PreferenceUtils.getUserCurrentWeight(context);
						    String UserStartingWeightStr = PreferenceUtils.getUserStartWeight(context); 
						    // The weight rules run only when both stored weights are non-empty. A
						    // non-numeric stored weight throws, and the catch at the end then
						    // skips every rule that has not run yet.
						    if(!UserCurrentWeightStr.equalsIgnoreCase("") && !UserStartingWeightStr.equalsIgnoreCase("")){
						    	startWeight = Float.parseFloat(UserStartingWeightStr); 
						    	currentWeight =	Float.parseFloat(UserCurrentWeightStr); 
						    	// Positive means weight lost. A start of 300 and a current weight
						    	// of 275 give 25, which falls in the Down2 band of 20 to under 40.
						    	WeightLoss = startWeight - currentWeight; 
						    	if(WCObj.has("Down1")){
									JSONObject down1obj = WCObj.getJSONObject("Down1");
									
									// getString renders a JSON null as the text "null", so that
									// value is skipped without touching the flag. Any other status
									// besides "1" reaches the else below and clears Down1, letting
									// it fire again once re-enabled.
									if(!down1obj.getString("status").equalsIgnoreCase("null")){
										if(down1obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownOne(context)){
										// Bands do not overlap: Down1 covers 10 to under 20, then
										// 20, 40, 50, 80, 100, 115, 130 and 150, and Down10 covers
										// 200 and up. At most one Down milestone matches a given
										// loss.
										if(WeightLoss >= 10.000 && WeightLoss < 20.000){
											if(!down1obj.getString("message").equalsIgnoreCase("null") && !down1obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down1obj.getString("message");
											// The flag is set before the service starts, so the
											// same milestone does not fire on the next reply.
											PreferenceUtils.setDownOne(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											// Weight messages are sent with type "0"; the
											// food-logging messages below use "2".
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownOne(context, false);
									}}
						    	
						    	if(WCObj.has("Down2")){
									JSONObject down2obj = WCObj.getJSONObject("Down2");
									
									if(!down2obj.getString("status").equalsIgnoreCase("null")){
										if(down2obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownTwo(context)){
										if(WeightLoss >= 20.000 && WeightLoss < 40.000){
											if(!down2obj.getString("message").equalsIgnoreCase("null") && !down2obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down2obj.getString("message");
											// Reaching a band also marks every lower band as sent,
											// so dropping back into a lower band later does not
											// repeat that band's message.
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownTwo(context, false);
									}}

						    	
						    	if(WCObj.has("Down3")){
									JSONObject down3obj = WCObj.getJSONObject("Down3");
									
									if(!down3obj.getString("status").equalsIgnoreCase("null")){
										if(down3obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownThree(context)){
										if(WeightLoss >= 40.000 && WeightLoss < 50.000){
											if(!down3obj.getString("message").equalsIgnoreCase("null") && !down3obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down3obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownThree(context, false);
									}}

						    	if(WCObj.has("Down4")){
									JSONObject down4obj = WCObj.getJSONObject("Down4");
									
									if(!down4obj.getString("status").equalsIgnoreCase("null")){
										if(down4obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownFour(context)){
										if(WeightLoss >= 50.000 && WeightLoss < 80.000){
											if(!down4obj.getString("message").equalsIgnoreCase("null") && !down4obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down4obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownFour(context, false);
									}}
						    	
						    	if(WCObj.has("Down5")){
									JSONObject down5obj = WCObj.getJSONObject("Down5");
									
									if(!down5obj.getString("status").equalsIgnoreCase("null")){
										if(down5obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownFive(context)){
										if(WeightLoss >= 80.000 && WeightLoss < 100.000){
											if(!down5obj.getString("message").equalsIgnoreCase("null") && !down5obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down5obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownFive(context, false);
									}}

						    	if(WCObj.has("Down6")){
									JSONObject down6obj = WCObj.getJSONObject("Down6");
									
									if(!down6obj.getString("status").equalsIgnoreCase("null")){
										if(down6obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownSix(context)){
										if(WeightLoss >= 100.000 && WeightLoss < 115.000){
											if(!down6obj.getString("message").equalsIgnoreCase("null") && !down6obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down6obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											PreferenceUtils.setDownSix(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownSix(context, false);
									}}
						    	
						    	if(WCObj.has("Down7")){
									JSONObject down7obj = WCObj.getJSONObject("Down7");
									
									if(!down7obj.getString("status").equalsIgnoreCase("null")){
										if(down7obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownSeven(context)){
										if(WeightLoss >= 115.000 && WeightLoss < 130.000){
											if(!down7obj.getString("message").equalsIgnoreCase("null") && !down7obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down7obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											PreferenceUtils.setDownSix(context, true);
											PreferenceUtils.setDownSeven(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else
											PreferenceUtils.setDownSeven(context, false);
									}}

						    	if(WCObj.has("Down8")){
									JSONObject down8obj = WCObj.getJSONObject("Down8");
									
									if(!down8obj.getString("status").equalsIgnoreCase("null")){
										if(down8obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownEigtht(context)){
										if(WeightLoss >= 130.000 && WeightLoss < 150.000){
											
											// Reset the weight gain flags
											PreferenceUtils.setUpOne(context, false);
											PreferenceUtils.setUpTwo(context, false);
											
											// The gain flags above are cleared as soon as the loss
											// is in this band, even when the message is empty and
											// nothing is sent.
											if(!down8obj.getString("message").equalsIgnoreCase("null") && !down8obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down8obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											PreferenceUtils.setDownSix(context, true);
											PreferenceUtils.setDownSeven(context, true);
											PreferenceUtils.setDownEigtht(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else 
											PreferenceUtils.setDownEigtht(context, false);
									}}

						    	if(WCObj.has("Down9")){
									JSONObject down9obj = WCObj.getJSONObject("Down9");
									
									if(!down9obj.getString("status").equalsIgnoreCase("null")){
										if(down9obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownNine(context)){
										if(WeightLoss >= 150.000 && WeightLoss < 200.000){
											
											// Reset the weight gain flags
											PreferenceUtils.setUpOne(context, false);
											PreferenceUtils.setUpTwo(context, false);
											
											if(!down9obj.getString("message").equalsIgnoreCase("null") && !down9obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down9obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											PreferenceUtils.setDownSix(context, true);
											PreferenceUtils.setDownSeven(context, true);
											PreferenceUtils.setDownEigtht(context, true);
											PreferenceUtils.setDownNine(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else 
											PreferenceUtils.setDownNine(context, false);
									}}

						    	if(WCObj.has("Down10")){
									JSONObject down10obj = WCObj.getJSONObject("Down10");
									
									if(!down10obj.getString("status").equalsIgnoreCase("null")){
										if(down10obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getDownTen(context)){
										if(WeightLoss >= 200.000){
											
											// Reset the weight gain flags
											PreferenceUtils.setUpOne(context, false);
											PreferenceUtils.setUpTwo(context, false);
											
											if(!down10obj.getString("message").equalsIgnoreCase("null") && !down10obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = down10obj.getString("message");
											PreferenceUtils.setDownOne(context, true);
											PreferenceUtils.setDownTwo(context, true);
											PreferenceUtils.setDownThree(context, true);
											PreferenceUtils.setDownFour(context, true);
											PreferenceUtils.setDownFive(context, true);
											PreferenceUtils.setDownSix(context, true);
											PreferenceUtils.setDownSeven(context, true);
											PreferenceUtils.setDownEigtht(context, true);
											PreferenceUtils.setDownNine(context, true);
											PreferenceUtils.setDownTen(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}else 
											PreferenceUtils.setDownTen(context, false);
									}}
						    	
						    	/***************Weight Gain*****************/
						    	if(WCObj.has("Up1")){
									JSONObject Up1Obj = WCObj.getJSONObject("Up1");
									
									if(!Up1Obj.getString("status").equalsIgnoreCase("null")){
										if(Up1Obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getUpOne(context)){
										if(!Up1Obj.getString("val").equalsIgnoreCase("null") && !Up1Obj.getString("val").equalsIgnoreCase("")){
											   String WebWeightvalue = Up1Obj.getString("val"); 
												// Gain is current minus start, so it is positive
												// only above the starting weight. With val "5", a
												// start of 250 and a current weight of 258, the gain
												// is 8, which passes the threshold and is under 20,
												// so Up1 fires. A non-numeric val throws and ends
												// the remaining rules.
												Float WeightGain = (currentWeight - startWeight) ; 
												Float WebWeightLossValue = Float.parseFloat(WebWeightvalue); 
												if( WeightGain >= WebWeightLossValue) { 
													if(WeightGain < 20.000){
														if(!Up1Obj.getString("message").equalsIgnoreCase("null") && !Up1Obj.getString("message").equalsIgnoreCase("")){
											//если теущий вес больше ли равен весу заданному вкладке - up1 тогда он помешает мжесаг
											String WeightLossMSG = Up1Obj.getString("message");
											PreferenceUtils.setUpOne(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}}}else
											PreferenceUtils.setUpOne(context, false);
									}}

						    	if(WCObj.has("Up2")){
									JSONObject Up2Obj = WCObj.getJSONObject("Up2");
									
									if(!Up2Obj.getString("status").equalsIgnoreCase("null")){
										if(Up2Obj.getString("status").equalsIgnoreCase("1")){
											if(!PreferenceUtils.getUpTwo(context)){
										if(!Up2Obj.getString("val").equalsIgnoreCase("null") && !Up2Obj.getString("val").equalsIgnoreCase("")){
											    
											 String WebWeightvalue = Up2Obj.getString("val"); 
												Float WeightGain = (currentWeight - startWeight) ; 
												Float WebWeightLossValue = Float.parseFloat(WebWeightvalue); 
												// Up2 has no upper limit, and firing it also marks
												// Up1 as sent.
												if( WeightGain >= WebWeightLossValue) { 
											
											if(!Up2Obj.getString("message").equalsIgnoreCase("null") && !Up2Obj.getString("message").equalsIgnoreCase("")){
											String WeightLossMSG = Up2Obj.getString("message");
											PreferenceUtils.setUpOne(context, true);
											PreferenceUtils.setUpTwo(context, true);
											
											Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
											intent2.putExtra("EventText", WeightLossMSG);
											intent2.putExtra("type", "0");
											context.startService(intent2);
											}}}}}else
											PreferenceUtils.setUpTwo(context, false);
									}}
						    	
						    }
						   
						  }
					
					
					/******************Auto Notification - Food Logging *********************/
					if(autoNotiObj.has("NC")){
						 
						    // The stored log dates are read as index 0 being the most recent day,
						    // with each later element expected to be one day earlier. The streak
						    // count relies on that order.
						    DatabaseHandler mDataHandler = new DatabaseHandler(context);
						    String mMyCurrentDateForFoodCompare = ""; 
						    Date date = new Date();
						    SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy-MM-dd"); 
						    mMyCurrentDateForFoodCompare = fmtOut.format(date); 
						    String[] dateUserFoodLogged = mDataHandler.getLastDateUserEnteredFood(); 
						    String mYesterdayDateForFoodCheck = getYesterdayDateString();
						    
						    // If the last log is older than yesterday, the streak messages are
						    // re-armed. For example, a last log two days ago gives a difference of
						    // 1 to yesterday, so LogFive and LogTen are cleared.
						    if (dateUserFoodLogged.length > 0) { 
						    	int days = getTimeDiff(dateUserFoodLogged[0], mYesterdayDateForFoodCheck);
						    	if(days > 0){ 
						    		PreferenceUtils.setLogFive(context, false); 
						    		PreferenceUtils.setLogTen(context, false); 
						    	} 
						    }
						    
						    JSONObject NCObj = autoNotiObj.getJSONObject("NC");

							
							// not_log2 is the longer no-logging rule and is checked before
							// not_log1, because not_log1 reads the threshold and the TenNoLog flag
							// set here.
							if(NCObj.has("not_log2")){
								JSONObject notLog2obj = NCObj.getJSONObject("not_log2");
								
								if(!notLog2obj.getString("status").equalsIgnoreCase("null")){
									if(notLog2obj.getString("status").equalsIgnoreCase("1")){
										if(!notLog2obj.getString("val").equalsIgnoreCase("null") && !notLog2obj.getString("val").equalsIgnoreCase("")){
											// The threshold is stored only on this path, so when
											// the rule is off the field keeps the value from an
											// earlier reply on the same instance.
											NotLogedInTenDaysValue = Integer.parseInt(notLog2obj.getString("val"));
											
											if(!PreferenceUtils.getTenNoLog(context)){
										if(!notLog2obj.getString("message").equalsIgnoreCase("null") && !notLog2obj.getString("message").equalsIgnoreCase("")){
											 SecondNotLogMsg = notLog2obj.getString("message"); 
											if(dateUserFoodLogged.length > 0){ 
												// Days are counted from the last log up to
												// yesterday. With val 10, a last log 11 days ago
												// gives 10 and fires.
												int days = getTimeDiff(dateUserFoodLogged[0], mYesterdayDateForFoodCheck); 
												if(days >= NotLogedInTenDaysValue){ 
													PreferenceUtils.setTenNoLog(context, true); 
													
													Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
													intent2.putExtra("EventText", SecondNotLogMsg);
													intent2.putExtra("type", "2");
													context.startService(intent2);
													} 
												} else{
											// A user who has never logged food is measured from
											// the app creation date plus seven days, up to today.
											// With val 10, that means 17 days after creation.
											String AppCreatedDate = "";
										    AppCreatedDate = PreferenceUtils.getAppCtreatedDateSaved(context);
										    if(AppCreatedDate != null && !AppCreatedDate.equalsIgnoreCase("")){  
										    	AppCreatedDate = getDateAfterSevenDaysFromAppCreated(AppCreatedDate); // Adding 7 days to the Created Date 
												int days = getTimeDiff(AppCreatedDate, mMyCurrentDateForFoodCompare); // Date after seven Days of AppCreated Date and Current Date 
												if(days >= NotLogedInTenDaysValue){ 
													PreferenceUtils.setTenNoLog(context, true);
													
													Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
													intent2.putExtra("EventText", SecondNotLogMsg);
													intent2.putExtra("type", "2");
													context.startService(intent2);
													}
										    }}}}}}else
										    	PreferenceUtils.setTenNoLog(context, false);
										}}
							
							
							if(NCObj.has("not_log1")){
								JSONObject notLog1obj = NCObj.getJSONObject("not_log1");
								
								if(!notLog1obj.getString("status").equalsIgnoreCase("null")){
									// This rule is skipped while the longer gap message is marked
									// as sent, and in that case the else below clears ThreeNoLog.
									if(notLog1obj.getString("status").equalsIgnoreCase("1") && !PreferenceUtils.getTenNoLog(context)){
										if(!PreferenceUtils.getThreeNoLog(context)){
											if(!notLog1obj.getString("val").equalsIgnoreCase("null") && !notLog1obj.getString("val").equalsIgnoreCase("")){
												NotLogedValue = Integer.parseInt(notLog1obj.getString("val"));
												
												if(!notLog1obj.getString("message").equalsIgnoreCase("null") && !notLog1obj.getString("message").equalsIgnoreCase("")){
													ThreeNotLogMsg = notLog1obj.getString("message");
													if(dateUserFoodLogged.length > 0){ 
														int days = getTimeDiff(dateUserFoodLogged[0], mYesterdayDateForFoodCheck); 
														if(NotLogedInTenDaysValue == 0){
															if(days >= NotLogedValue){ 
																PreferenceUtils.setThreeNoLog(context, true);
																
																Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																intent2.putExtra("EventText", ThreeNotLogMsg);
																intent2.putExtra("type", "2");
																context.startService(intent2);
															} 
														} else{
															// With a non-zero longer threshold, the short
															// message fires only inside the band before it. With
															// val 3 and a longer value of 10, gaps of 3 to 9
															// days fire.
															if(days >= NotLogedValue && days < NotLogedInTenDaysValue){
																PreferenceUtils.setThreeNoLog(context, true);
																
																Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																intent2.putExtra("EventText", ThreeNotLogMsg);
																intent2.putExtra("type", "2");
																context.startService(intent2);
															} 
														}
													} else{
														String AppCreatedDate = "";
														AppCreatedDate = PreferenceUtils.getAppCtreatedDateSaved(context);
														if(AppCreatedDate != null && !AppCreatedDate.equalsIgnoreCase("")){  
															AppCreatedDate = getDateAfterSevenDaysFromAppCreated(AppCreatedDate); // Adding 7 days to the Created Date 
															int days = getTimeDiff(AppCreatedDate, mMyCurrentDateForFoodCompare); // Date after seven Days of AppCreated Date and Current Date 
															if(NotLogedInTenDaysValue == 0){
																if(days >= NotLogedValue){ 
																	PreferenceUtils.setThreeNoLog(context, true);
																	
																	Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																	intent2.putExtra("EventText", ThreeNotLogMsg);
																	intent2.putExtra("type", "2");
																	context.startService(intent2);
																} 
															} else{
																if(days >= NotLogedValue && days < NotLogedInTenDaysValue){
																	PreferenceUtils.setThreeNoLog(context, true);
																	
																	Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																	intent2.putExtra("EventText", ThreeNotLogMsg);
																	intent2.putExtra("type", "2");
																	context.startService(intent2);
																} 
															}
														}
													}
												}
											}
										}
									} else
										PreferenceUtils.setThreeNoLog(context, false);
								}
							}
							
							// Notify when food has been logged on consecutive days
							// log2 must run before log1. It sets TenLogedValue and LogTen, and
							// log1 reads both.
							if(NCObj.has("log2")){
								JSONObject log2obj = NCObj.getJSONObject("log2");
								
								if(!log2obj.getString("status").equalsIgnoreCase("null")){
									if(log2obj.getString("status").equalsIgnoreCase("1")){
										if(!log2obj.getString("val").equalsIgnoreCase("null") && !log2obj.getString("val").equalsIgnoreCase("")){
											// Stored before the flag check, so log1 below sees the
											// current upper bound even when LogTen is already set.
											TenLogedValue = Integer.parseInt(log2obj.getString("val"));
											
											if(!PreferenceUtils.getLogTen(context)){
												if(!log2obj.getString("message").equalsIgnoreCase("null") && !log2obj.getString("message").equalsIgnoreCase("")){
													String TenLogedMessage = log2obj.getString("message");
													// The array must hold at least as many dates as the
													// streak length before the streak is counted.
													if(dateUserFoodLogged.length >= TenLogedValue){ 
														int foodRepeatFoodLogged = FoodLoggedContinuously(dateUserFoodLogged, mMyCurrentDateForFoodCompare);
														if(foodRepeatFoodLogged >= TenLogedValue){ 
															PreferenceUtils.setLogTen(context, true);
															
															Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
															intent2.putExtra("EventText", TenLogedMessage);
															intent2.putExtra("type", "2");
															context.startService(intent2);
														}
													}
												}
											}
										}
									} else
										PreferenceUtils.setLogTen(context, false);
								}
							}
							
							if(NCObj.has("log1")){
								JSONObject log1obj = NCObj.getJSONObject("log1");
								
								if(!log1obj.getString("status").equalsIgnoreCase("null")){
									// The shorter streak rule is skipped once the longer one has
									// been sent, and that case reaches the else that clears
									// LogFive.
									if(log1obj.getString("status").equalsIgnoreCase("1") && !PreferenceUtils.getLogTen(context)){
										if(!PreferenceUtils.getLogFive(context)){
											if(!log1obj.getString("val").equalsIgnoreCase("null") && !log1obj.getString("val").equalsIgnoreCase("")){
												FiveLogedValue = Integer.parseInt(log1obj.getString("val"));
												
												if(!log1obj.getString("message").equalsIgnoreCase("null") && !log1obj.getString("message").equalsIgnoreCase("")){
													String FiveLogedMessage = log1obj.getString("message");
													if(dateUserFoodLogged.length >= FiveLogedValue){ 
														int foodRepeatFoodLogged = FoodLoggedContinuously(dateUserFoodLogged, mMyCurrentDateForFoodCompare);
														if(TenLogedValue == 0){ 
															if(foodRepeatFoodLogged >= FiveLogedValue){ 
																PreferenceUtils.setLogFive(context, true);
																
																Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																intent2.putExtra("EventText", FiveLogedMessage);
																intent2.putExtra("type", "2");
																context.startService(intent2);
															} 
														} else{
															// With a non-zero TenLogedValue, only streaks from
															// FiveLogedValue up to one less than TenLogedValue
															// fire. With 5 and 10, streaks of 5 to 9 days fire.
															if(foodRepeatFoodLogged >= FiveLogedValue && foodRepeatFoodLogged < TenLogedValue){
																PreferenceUtils.setLogFive(context, true);
																
																Intent intent2 = new Intent(context, NotificationAutoReminderSendToServerService.class);
																intent2.putExtra("EventText", FiveLogedMessage);
																intent2.putExtra("type", "2");
																context.startService(intent2);
															} 
														}
													}
												}
											}
										}
									} else
										PreferenceUtils.setLogFive(context, false);
								}
							}
										    
					}
				}

				} catch (Exception e) {
					
					e.printStackTrace();
				}
			}
		
			return ParsAutoResponce;
		}
	
	/**
	 * Uses the device's default time zone and "yyyy-MM-dd", so it matches the date strings
	 * compared in the food rules.
	 */
	private String getYesterdayDateString() {
		  DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		  Calendar cal = Calendar.getInstance();
		  cal.add(Calendar.DATE, -1);
		  return dateFormat.format(cal.getTime()); 
		}
	
	/**
	 * Returns the created date plus seven days as "yyyy-MM-dd", or an empty string when the input
	 * does not parse.
	 */
	private String getDateAfterSevenDaysFromAppCreated(String appCreatedDate){
		String dateAfterSevenDay = "";
		DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
		Calendar cal = Calendar.getInstance();
		try {
			Date createdDate = dateFormat.parse(appCreatedDate);
			cal.setTime(createdDate);

			System.out.println("Created Date :" + dateFormat.format(cal.getTime()));
			// add seven days to the created date
			cal.add(Calendar.DATE, 7);
			dateAfterSevenDay = dateFormat.format(cal.getTime());
			
			System.out.println("After 7 Days Date :"+ dateFormat.format(cal.getTime()));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return dateAfterSevenDay;
	}
	
	/**
	 * Counts consecutive logged days ending today. Element 0 must be the same day as
	 * CurrentDayDate, and each later element must be exactly one day before the previous one.
	 * [today, yesterday, two days ago, four days ago] gives 3. A first date that is not today
	 * gives 0, and a repeated date gives a gap of 0, which stops the count.
	 */
	private int FoodLoggedContinuously(String[] DateFood, String CurrentDayDate){
		long gapDays = 0;
		FoodLoggedcount = 0;
		for (int i = 0; i < DateFood.length; i++) {
			if (i == 0) {
				// first time
				int days = getTimeDiff(DateFood[i], CurrentDayDate);

				if (days == 0) {
					FoodLoggedcount++;

				} else {
					break;
				}
			} else {
				// The arguments are ordered so that a date one day earlier than the previous
				// element gives +1.
				gapDays = getTimeDiff(DateFood[i], DateFood[i - 1]);

				if (gapDays == 1) {

					FoodLoggedcount++;

				} else
					break;// if two dates are not continuous

			}

		}
		return FoodLoggedcount;
	}
	
	
	/**
	 * Returns the whole days from startTime to endTime, both "yyyy-MM-dd", and is negative when
	 * endTime is earlier. It formats the millisecond difference as "HH:mm:ss", keeps the hours
	 * part and divides it by 24 with rounding. A string that fails to parse counts as time 0 at
	 * the epoch, which gives a very large day count.
	 */
	private int getTimeDiff(String startTime, String endTime) {
		String hms = "", hr = "";
		Date curDate = null, oldDate = null;
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		try {
			curDate = formatter.parse(endTime);
			oldDate = formatter.parse(startTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}

		long oldMillis = 0;
		if (oldDate != null) {
			oldMillis = oldDate.getTime();
		}

		long time = 0;
		if (curDate != null) {
			time = curDate.getTime();
		}
		// Both parsed dates fall at local midnight, so the difference is a whole number of days
		// except across a clock change.
		long diff = time - oldMillis;

		System.out.println("" + time);
		System.out.println("" + oldMillis);
		System.out.println("" + diff);
		// A negative difference gives a negative hours field, for example "-24:00:00", which
		// parses back to -24 and yields -1 day.
		hms = String.format(
				"%02d:%02d:%02d",
				TimeUnit.MILLISECONDS.toHours(diff),
				TimeUnit.MILLISECONDS.toMinutes(diff)
						- TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS
								.toHours(diff)),
				TimeUnit.MILLISECONDS.toSeconds(diff)
						- TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS
								.toMinutes(diff)));

		if (!hms.equalsIgnoreCase(""))
			hr = hms.split(":")[0];

		// Only the hours part of the "HH:mm:ss" text is used. Rounding keeps a day of 23 or 25
		// hours, across a clock change, as one day.
		int totalHr = Integer.parseInt(hr);// Geting total hrs different

		// convert hours to whole days
		int days = Math.round(totalHr / 24f);
		return days;

	}
	
}
