/*
 * Every screen calls this onCreate first, which sets the shared base layout, starts an analytics
 * session and wires both back images to finish(). Subclasses then inflate their own content into
 * baseLinearLayout, and any screen can use the dialog helper to offer dialing a number.
 */
package com.selbetro.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.flurry.android.FlurryAgent;
import com.selbetro.util.flurry.FlurryUtils;

/**
 * Base of the app's screens: a top bar with the back buttons, the content area
 * (baseLinearLayout) that each screen fills, the registration's Continue bar and the bottom bar.
 */
public class BaseActivity extends Activity {

	protected ImageView imgViewGal, imgViewCall, imageViewBack, imageViewBack2;
	/**
	 * A builder with the title already set, for subclasses to add a message and buttons to.
	 */
	protected AlertDialog.Builder alertBuilder_OnLineSeminar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.base_layout);
		FlurryAgent.onStartSession(this, FlurryUtils.FLURRY_KEY);

		imgViewGal = (ImageView) findViewById(R.id.base_layout_gallery);
		imageViewBack = (ImageView) findViewById(R.id.imageViewBack);
		imageViewBack2 = (ImageView) findViewById(R.id.imageViewBack2);
		alertBuilder_OnLineSeminar = new AlertDialog.Builder(this).setTitle("Your New Self");

		View.OnClickListener back = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both back images only close the current activity, which returns to whatever
				// screen started it.
				finish();
			}
		};
		imageViewBack.setOnClickListener(back);
		imageViewBack2.setOnClickListener(back);
	}

	/**
	 * Asks whether to call the number and dials it on yes.
	 */
	public void showAlertDialog(final String phone, final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("Your New Self")
				.setMessage("Call " + phone + "?")
				.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// ACTION_DIAL only opens the dialer with the number filled in; the user
						// still places the call.
						activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri
								.parse("tel:" + phone)));
					}
				}).setNegativeButton("No", null).show();
	}
}
