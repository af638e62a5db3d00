/*
 * Holds mutable static push-notification state shared across the process: a received flag, the
 * notification's title, type, message and url, and a registration id. None of it is persisted.
 */
package com.selbetro.util;

public class PushNotificationUtils {

	public static final String AUTOLOGINFOR_PN = "https://www.clinicportal.example/apps/WebServices2/login_new";
	
	public static boolean notificationReceived = false;
	public static String notiTitle = "";
	public static String notiType = "";
	public static String notiMsg = "";
	public static String notiUrl = "";

	// constants for GCM push notification
	public static final String GCM_SENDERID ="YOUR_GCM_SENDER_ID";
	public static String registrationId ="";
	
}
