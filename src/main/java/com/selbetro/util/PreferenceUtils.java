/*
 * Persists small pieces of app state as key-value pairs in one private SharedPreferences file,
 * with a static setter and getter per key. Every method opens the file by the name held in
 * BARI_SHARED_PREFERENCE, so all keys share one namespace, and any class holding a Context reads
 * what another class wrote. Setters write with commit, so the stored value survives a process
 * restart. Getters never return null: strings fall back to the empty string, booleans to false and
 * ints to 0 when nothing has been stored.
 */
package com.selbetro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Has only static members and keeps no state of its own. The Context parameter is used only to
 * reach the preferences file, so a null Context throws NullPointerException at the
 * getSharedPreferences call.
 */
public class PreferenceUtils {
	/**
	 * This field is public and not final. Assigning it at runtime sends every later read and write
	 * to a different file, and values already committed stay in the old file.
	 */
	public static String BARI_SHARED_PREFERENCE = "BARI_SHARED_PREFERENCE";

	/**
	 * Each constant below is the literal key string inside the file. Changing a string orphans
	 * values saved under the old key, because nothing here migrates them. All keys share the one
	 * file, so if a key ever held a value of another type, its typed getter would throw
	 * ClassCastException.
	 */
	private static final String LICENSE_STATUS = "LicenseStatus";
	private static final String BARITRIC_NAME = "BariatricName";
	private static final String BARITRIC_CLINIC_NAME = "BariatricClinicName";
	private static final String PreviousDateSaved = "PreviousDateSaved";
	private static final String User_PatientType = "User_PatientType";
	private static final String location_Doc_select = "location_Doc_select";
	
	/**
	 * Stored as caller-formatted text, like PreviousDateSaved. Nothing in this class parses or
	 * checks the format.
	 */
	private static final String AppCtreatedDateSaved = "AppCtreatedDateSaved";
	/**
	 * The only key besides the water-glass entries that is stored with putInt rather than as a
	 * string or boolean.
	 */
	private static final String FoodCounter = "FoodCounter";
	/**
	 * ThreeNoLog through DownTen are boolean flags that read as false until first set. A fresh
	 * install or cleared app data therefore looks the same as an explicit false.
	 */
	private static final String ThreeNoLog = "ThreeNoLog";
	private static final String TenNoLog = "TenNoLog";
	private static final String LogTen = "LogTen";
	private static final String LogFive = "LogFive";
	

	/**
	 * The two DownUp keys back setUpOne/getUpOne and setUpTwo/getUpTwo, so the stored key names
	 * differ from those method names.
	 */
	private static final String DownUpOne = "DownUpOne";
	private static final String DownUpTwo = "DownUpTwo";

	private static final String DownOne = "DownOne";
	private static final String DownTwo = "DownTwo";
	private static final String DownThree = "DownThree";
	private static final String DownFour = "DownFour";
	private static final String DownFive = "DownFive";
	
	private static final String DownSix = "DownSix";
	private static final String DownSeven = "DownSeven";
	private static final String DownEigtht = "DownEigtht";
	private static final String DownNine = "DownNine";
	private static final String DownTen = "DownTen";
	
	
	
	
	private static final String BARITRIC_IMAGE_URL = "BariatricImageUrl";
	private static final String DOCTOR_INTRO_STATUS = "DoctorIntroStatus";
	private static final String USER_EMAIL = "User_Email";
	private static final String USER_NAME = "User_Name";
	private static final String USER_LAST_NAME = "User_Last_Name";
	private static final String USER_ID = "User_ID";
	private static final String USER_START_WEIGHT = "User_Start_Weight";
	private static final String USER_TARGET_WEIGHT = "User_Target_Weight";
	private static final String SEEKBAR_VALUE = "SeekBar_Value";
	private static final String USER_PHONE = "User_Phone";
	private static final String USER_HEIGHT = "User_Height";
	private static final String USER_FitBitStatus = "FitBitStatus";
	private static final String USER_Current_WEIGHT = "USER_Current_WEIGHT";
	/**
	 * Only a prefix. The water-glass methods append the caller's date string, which gives one int
	 * entry per distinct string: date text d becomes the key "WaterGlasses_" + d.
	 */
	private static final String WATER_GLASSES = "WaterGlasses_";
	
	/**
	 * Weight is kept as a string, so callers parse it themselves. Android treats putString with
	 * null as a removal, so after a null value getUserCurrentWeight returns the empty default.
	 */
	public static void setUserCurrentWeight(Context context, String value){
		// Android returns the same SharedPreferences instance for the same name, so fetching it
		// on every call does not reread the file each time.
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		// commit writes the change to disk before it returns. Its boolean success result is not
		// passed back to the caller.
		sp.edit().putString(USER_Current_WEIGHT, value).commit();
	}
	
	public static String getUserCurrentWeight(Context context){
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		// Returns "" both when nothing was saved and when an empty string was saved. Parsing that
		// as a number, for example with Double.parseDouble, throws NumberFormatException, so
		// callers need an emptiness check first.
		return sp.getString(USER_Current_WEIGHT, "");
	}

	/**
	 * putBoolean takes a primitive, so the Boolean argument is unboxed. A null Status throws
	 * NullPointerException before anything is written.
	 */
	public static void setDownOne(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownOne, Status).commit();
	}
	/**
	 * getBoolean returns a primitive that is boxed here, so the result is never null. false stands
	 * for both "never set" and "set to false".
	 */
	public static Boolean getDownOne(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownOne, false);
	}
	
	public static void setDownTwo(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownTwo, Status).commit();
	}
	public static Boolean getDownTwo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownTwo, false);
	}
	
	
	/**
	 * The DownOne to DownTen flags follow one pattern, and each touches only its own key. Setting
	 * one flag leaves the others as they were.
	 */
	public static void setDownThree(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownThree, Status).commit();
	}
	public static Boolean getDownThree(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownThree, false);
	}

	public static void setDownFour(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownFour, Status).commit();
	}
	public static Boolean getDownFour(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownFour, false);
	}


	public static void setDownFive(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownFive, Status).commit();
	}
	public static Boolean getDownFive(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownFive, false);
	}
	
	
	
	public static void setDownSix(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownSix, Status).commit();
	}
	public static Boolean getDownSix(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownSix, false);
	}
	
	
	

	public static void setDownSeven(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownSeven, Status).commit();
	}
	public static Boolean getDownSeven(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownSeven, false);
	}
	
	
	
	public static void setDownEigtht(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownEigtht, Status).commit();
	}
	public static Boolean getDownEigtht(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownEigtht, false);
	}
	
	/**
	 * Writes under the DownUpOne key, not a key named after this method. Anything reading that
	 * entry by key must use DownUpOne.
	 */
	public static void setUpOne(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownUpOne, Status).commit();
	}
	/**
	 * Reads the same DownUpOne key that setUpOne writes, so the pair stays consistent despite the
	 * naming.
	 */
	public static Boolean getUpOne(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownUpOne, false);
	}
	
	/**
	 * Stores under DownUpTwo, matching getUpTwo below.
	 */
	public static void setUpTwo(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownUpTwo, Status).commit();
	}
	public static Boolean getUpTwo(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownUpTwo, false);
	}
	
	/**
	 * Each flag setter commits on its own. Updating several flags therefore makes one disk write
	 * per call rather than a single batched write.
	 */
	public static void setDownNine(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownNine, Status).commit();
	}
	public static Boolean getDownNine(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownNine, false);
	}
	
	
	public static void setDownTen(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(DownTen, Status).commit();
	}
	public static Boolean getDownTen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(DownTen, false);
	}
	
	
	
	/**
	 * Returns the stored text unchanged. "" means no creation date has been saved yet.
	 */
	public static String getAppCtreatedDateSaved(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getString(AppCtreatedDateSaved, "");
	}

	public static void setAppCtreatedDateSaved(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putString(AppCtreatedDateSaved, Status).commit();
	}

	/**
	 * LogFive and LogTen, like the NoLog flags below, default to false, so callers cannot tell
	 * "unset" from "cleared".
	 */
	public static Boolean getLogFive(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(LogFive, false);
	}

	public static void setLogFive(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(LogFive, Status).commit();
	}

	public static Boolean getLogTen(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(LogTen, false);
	}

	public static void setLogTen(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(LogTen, Status).commit();
	}
	
	public static Boolean getTenNoLog(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(TenNoLog, false);
	}

	public static void setTenNoLog(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(TenNoLog, Status).commit();
	}
	
	public static Boolean getThreeNoLog(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getBoolean(ThreeNoLog, false);
	}

	public static void setThreeNoLog(Context context, Boolean Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putBoolean(ThreeNoLog, Status).commit();
	}
	
	/**
	 * Stores the exact int passed, including negatives. Counting is left to callers, which read
	 * with getFoodCounter and write back the new total.
	 */
	public static void setFoodCounter(Context context, int Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putInt(FoodCounter, Status).commit();
	}
	/**
	 * Returns 0 both before the first set and after a stored 0.
	 */
	public static int getFoodCounter(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getInt(FoodCounter, 0);
	}
	
	
	/**
	 * "" until setPreviousDateSaved has stored a value. The stored text is returned unchanged for
	 * the caller to compare or parse.
	 */
	public static String getPreviousDateSaved(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getString(PreviousDateSaved, "");
	}

	public static void setPreviousDateSaved(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putString(PreviousDateSaved, Status).commit();
	}
	
	
	/**
	 * The patient type is free text chosen by the caller. This class attaches no fixed set of
	 * values to it.
	 */
	public static void setPatientType(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putString(User_PatientType, value).commit();
	}
	
	public static String getPatientType(Context context){
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getString(User_PatientType, "");
	}
	
	
	/**
	 * Stored under the key string location_Doc_select exactly as the constant spells it.
	 */
	public static void setlocation_Doc_select(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putString(location_Doc_select, value).commit();
	}
	
	public static String getlocation_Doc_select(Context context){
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getString(location_Doc_select, "");
	}
	
	
	
	
	/**
	 * Passes 0 as the mode where the other methods pass Context.MODE_PRIVATE. That constant's
	 * value is 0, so this opens the same file in the same mode and shares its keys.
	 */
	public static void setLicenseStatus(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, 0);

		sp.edit().putString(LICENSE_STATUS, Status).commit();
	}

	/**
	 * Opens the file with the same 0 mode as the setter, and returns "" until a license status has
	 * been stored.
	 */
	public static String getLicenseStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, 0);

		return sp.getString(LICENSE_STATUS, "");
	}
	
	
	/**
	 * The intro status is held as a string rather than a boolean, so whatever text the caller
	 * chose comes back as is. "" means it was never set.
	 */
	public static void setDoctorIntroStatus(Context context, String Status) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		sp.edit().putString(DOCTOR_INTRO_STATUS, Status).commit();
	}

	public static String getDoctorIntroStatus(Context context) {
		SharedPreferences sp = context.getSharedPreferences(
				BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);

		return sp.getString(DOCTOR_INTRO_STATUS, "");
	}

	/**
	 * The name is stored exactly as given. No trimming or validation happens here.
	 */
	public static void setBariatricName(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(BARITRIC_NAME, value).commit();
	}
	
	public static String getBariatricName(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(BARITRIC_NAME, "");
	}

	/**
	 * Stores the image address as a plain string. Nothing here fetches it or checks it.
	 */
	public static void setBariatricImageURL(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(BARITRIC_IMAGE_URL, value).commit();
	}
	
	public static String getBariatricImageURL(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(BARITRIC_IMAGE_URL, "");
	}
	
	/**
	 * The method name is spelled Baritric while the key constant is BARITRIC_CLINIC_NAME. Callers
	 * must use the spelling shown.
	 */
	public static void setBaritricClinicName(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(BARITRIC_CLINIC_NAME, value).commit();
	}
	
	public static String getBaritricClinicName(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(BARITRIC_CLINIC_NAME, "");
	}
	
	/**
	 * Each user profile field has its own key. A partial update, such as setting only the email,
	 * leaves the name, id and phone unchanged.
	 */
	public static void setUserEmail(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_EMAIL, value).commit();
	}
	
	public static String getUserEmail(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_EMAIL, "");
	}
	
	
	/**
	 * The first and last names are kept separately, so the two setters are needed together to
	 * replace a full name.
	 */
	public static void setUserName(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_NAME, value).commit();
	}
	
	public static String getUserName(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_NAME, "");
	}
	
	public static void setUserLastName(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_LAST_NAME, value).commit();
	}
	
	public static String getUserLastName(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_LAST_NAME, "");
	}
	
	
	/**
	 * The id is stored as a string. "" from getUserID means no id has been saved, which callers
	 * can use as a not-signed-in test.
	 */
	public static void setUserID(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_ID, value).commit();
	}
	
	public static String getUserID(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_ID, "");
	}
	
	/**
	 * Start and target weights are stored as text, so comparing them or computing progress needs
	 * parsing. The empty default fails numeric parsing.
	 */
	public static void setUserStartWeight(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_START_WEIGHT, value).commit();
	}
	
	public static String getUserStartWeight(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_START_WEIGHT, "");
	}
	
	public static void setUserTargetWeight(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_TARGET_WEIGHT, value).commit();
	}
	
	public static String getUserTargetWeight(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_TARGET_WEIGHT, "");
	}
	
	/**
	 * The slider position is saved as a string. A caller restoring it must convert it back to a
	 * number and handle "".
	 */
	public static void setSeekBarValue(Context context, String seekBarCurrentValue) {
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(SEEKBAR_VALUE, seekBarCurrentValue).commit();
	}
	
	public static String getSeekBarValue(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(SEEKBAR_VALUE, "");
	}
	
	/**
	 * The phone number is kept as text, so leading zeros and symbols are preserved.
	 */
	public static void setUserPhone(Context context, String value) {
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_PHONE, value).commit();
	}
	
	public static String getUserPhone(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_PHONE, "");
	}
	
	/**
	 * The status is free text chosen by the caller. "" until the first set.
	 */
	public static void setUserFitBitStatus(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_FitBitStatus, value).commit();
	}
	
	public static String getUserFitBitStatus(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_FitBitStatus, "");
	}
	
	/**
	 * Height is stored as text in whatever unit the caller uses. This class records no unit.
	 */
	public static void setUserHeight(Context context, String value){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		sp.edit().putString(USER_HEIGHT, value).commit();
	}
	
	public static String getUserHeight(Context context){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getString(USER_HEIGHT, "");
	}
	
	/**
	 * The glasses of water counted on date (yyyy-MM-dd); 0 until that day's first glass.
	 */
	public static void setWaterGlasses(Context context, String date, int value){
		// Setting a date's count replaces the earlier value for that date. It does not add to it.
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		// Nothing in this class removes these entries, so one key per recorded date accumulates in
		// the file.
		sp.edit().putInt(WATER_GLASSES + date, value).commit();
	}
	
	/**
	 * Each distinct date string reads its own counter. Different spellings of the same day, for
	 * example with and without leading zeros, give separate counts, and an unseen date returns 0.
	 */
	public static int getWaterGlasses(Context context, String date){
		SharedPreferences sp = context.getSharedPreferences(BARI_SHARED_PREFERENCE, Context.MODE_PRIVATE);
		
		return sp.getInt(WATER_GLASSES + date, 0);
	}
	
}
