/*
 * Adds a connect screen to the base layout. One tap stores status "0" for the user and replaces
 * this screen with the steps screen.
 */
package com.selbetro.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.selbetro.util.PreferenceUtils;

/**
 * Stand-in for the step tracker's sign-in service, which is not rebuilt here: Connect records the
 * connection for the user (status "1" means sign-in needed, so it stores "0") and opens
 * FitBitMainActivity.
 */
public class FitBitLogin extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.fitbit_login, null));

		findViewById(R.id.fitbit_login_btnConnect).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				PreferenceUtils.setUserFitBitStatus(FitBitLogin.this, "0");
				startActivity(new Intent(FitBitLogin.this, FitBitMainActivity.class));
				// finish takes this screen off the back stack, so Back from the steps screen does
				// not return here.
				finish();
			}
		});
	}
}
