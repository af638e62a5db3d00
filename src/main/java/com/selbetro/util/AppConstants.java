package com.selbetro.util;

/**
 * Values shared by the screens while the app runs.
 */
public class AppConstants {

	public static String USER_ID = "";
	public static String CURRENT_TITLE = "";
	public static String Clininc_Name = "";
	public static final String APP_PHONE_NUM = "555-010-0100";

	/**
	 * Base URL of the clinic's web service, each endpoint's name is added to it. The system
	 * property "clinic.server" points the app at another server, such as the stand-in one.
	 */
	public static String getBaseUrl() {
		return System.getProperty("clinic.server",
				"https://www.clinicportal.example/apps/WebServices2/");
	}
}
