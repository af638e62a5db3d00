package com.selbetro.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.selbetro.main.RegisterationActivity;

/**
 * Helpers shared by the screens.
 */
public class AppUtility {

	/** Display size in pixels, set by getDisplayDimensions. */
	public static int screenWidth, screenHeight;

	public static void getDisplayDimensions(Activity activity) {
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	public static boolean isConnectivityAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Shows messageStr in a dialog with an Ok button that closes it. */
	public static void showDoalogPopUp(Activity currentActivity, String messageStr) {
		RegisterationActivity.showDoalogPopUpregisterDetails(currentActivity, messageStr);
	}
}
