/*
 * Shows license text read from a packaged resource in a WebView. Tapping the agree area stores
 * license status "1" through PreferenceUtils and opens RegisterationActivity. It then finishes, so
 * Back does not return to the license.
 */
package com.selbetro.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.selbetro.util.PreferenceUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * loadRawFile enables JavaScript on the WebView, and this annotation silences the lint warning
 * about it.
 */
@SuppressLint("SetJavaScriptEnabled")
public class LicenseAgreementActivity extends Activity {
	// *************************variables used in class***********************//
	private WebView webViewLicense;
	private LinearLayout ll_iAgree;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.license_agreement_activity);
		ll_iAgree = (LinearLayout)findViewById(R.id.licn_agr_act_linear1);
		webViewLicense = (WebView)findViewById(R.id.licn_agr_act_webView);
		
		// If reading the resource throws, the exception is dropped and the WebView stays empty.
		// The agree area is still wired up below.
		try {
			loadRawFile(); 
		} catch (Exception e) {
			
		}
		ll_iAgree.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				PreferenceUtils.setLicenseStatus(LicenseAgreementActivity.this, "1");
				Intent mIntent = new Intent(LicenseAgreementActivity.this, RegisterationActivity.class);
				startActivity(mIntent);
				finish();				
			}
		});
	}
		
		/**
		 * The resource is read line by line, with "\n" added back because readLine strips line
		 * endings. The WebView is configured only after the whole text has been read, and then the
		 * text is loaded as HTML.
		 */
		public void loadRawFile() throws IOException {
			String line;
			StringBuffer buf = new StringBuffer();
			InputStream is = getResources().openRawResource(R.drawable.app_ins);
			BufferedReader reader = new BufferedReader(new InputStreamReader(is));
			if (is != null) {
				while ((line = reader.readLine()) != null) {

					buf.append(line + "\n");

				}
			}
			is.close();
			
			webViewLicense.setWebChromeClient(new WebChromeClient());
	        webViewLicense.setWebViewClient(new WebViewClient());
	        webViewLicense.setHorizontalScrollBarEnabled(true);
	        webViewLicense.setVerticalScrollBarEnabled(true);
	        webViewLicense.setWebViewClient(new WebViewClient());
	        webViewLicense.setWebViewClient(new WebViewClient());

	        webViewLicense.getSettings().setJavaScriptEnabled(true);
	        webViewLicense.setScrollbarFadingEnabled(true);
	        
	        // "fake-url" is the base URL that any relative references in the HTML are resolved
	        // against.
	        webViewLicense.loadDataWithBaseURL("fake-url", buf.toString(),"text/html", "UTF-8", null);
		}


}
