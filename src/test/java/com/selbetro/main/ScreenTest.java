package com.selbetro.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.selbetro.util.AppConstants;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.io.File;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the screen tests: starts the stand-in server (stubs/server) once per test run, on the
 * port that the build sets, and waits for the app's background work.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

	@BeforeClass
	public static void startServer() throws Exception {
		String port = System.getProperty("clinic.port", "8765");
		if (System.getProperty("clinic.started") != null || listening(port)) {
			return;
		}
		final Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java",
				"stubs/server/ClinicServer.java", port)
				.redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
		for (int i = 0; i < 200 && !listening(port); i++) {
			Thread.sleep(100);
		}
		System.setProperty("clinic.started", "1");
	}

	private static boolean listening(String port) {
		try (Socket s = new Socket("127.0.0.1", Integer.parseInt(port))) {
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * Registers a new user (start weight 250, target 180, stage 50) on the stand-in server and
	 * stores it as the app's user, as the registration does; returns its id.
	 */
	public static String registerUser(Context context) throws Exception {
		String email = "user" + System.nanoTime() + "@example.com";
		String reply = new CommonPostMethodBarriapp().registerUser("61", "Ann", "Lee", email,
				"555-123-4567", "250", "180", "50", "android", "", "0", "11", "Dr. Adams");
		String id = new JSONObject(reply).getJSONObject("response").getString("user_id");
		PreferenceUtils.setUserID(context, id);
		PreferenceUtils.setUserName(context, "Ann");
		PreferenceUtils.setUserEmail(context, email);
		PreferenceUtils.setUserStartWeight(context, "250");
		PreferenceUtils.setUserTargetWeight(context, "180");
		PreferenceUtils.setSeekBarValue(context, "50");
		AppConstants.USER_ID = id;
		return id;
	}

	/** Runs the main looper until the condition holds (background tasks post their results). */
	public static void waitFor(BooleanSupplier condition) {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				return;
			}
		}
		throw new AssertionError("timed out");
	}

	/** Starts the activity that the given one started last, as Android does. */
	@SuppressWarnings("unchecked")
	public static <T extends Activity> T next(Activity from, Class<T> expected) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
			throw new AssertionError("expected " + expected.getSimpleName() + ", got " + intent);
		}
		return Robolectric.buildActivity(expected, intent).setup().get();
	}

	/** The texts that the screen shows: text views, buttons and the text of web views. */
	public static List<String> texts(View view) {
		List<String> out = new ArrayList<String>();
		if (view.getVisibility() != View.VISIBLE) {
			return out;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			out.add(((TextView) view).getText().toString());
		} else if (view instanceof WebView) {
			WebView web = (WebView) view;
			if (shadowOf(web).getLastLoadDataWithBaseURL() != null) {
				out.add(Jsoup.parse(shadowOf(web).getLastLoadDataWithBaseURL().data).text());
			} else if (shadowOf(web).getLastLoadData() != null) {
				out.add(Jsoup.parse(shadowOf(web).getLastLoadData().data).text());
			} else if (web.getUrl() != null) {
				out.add(web.getUrl());
			}
		} else if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				out.addAll(texts(group.getChildAt(i)));
			}
		}
		return out;
	}

	public static List<String> texts(Activity activity) {
		return texts(activity.getWindow().getDecorView());
	}

	static {
		if (!new File("stubs/server/ClinicServer.java").exists()) {
			throw new IllegalStateException("run the tests from the project's root");
		}
	}
}
