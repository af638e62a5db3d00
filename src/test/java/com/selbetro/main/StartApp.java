package com.selbetro.main;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android does: the manifest's launcher activity, pointed at the server that
 * clinic.server names (the stand-in server of stubs/server), and prints the texts of the screen
 * that opens. Not part of the test run: see README.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		android.content.Context app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity screen = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class),
				launch).setup().get();
		ScreenTest.waitFor(() -> true);
		System.out.println("== " + screen.getClass().getSimpleName() + " ==");
		for (String text : ScreenTest.texts(screen)) {
			System.out.println(text);
		}
	}
}
