/*
 * Inflates a web view into the base content area and loads the address from the B_KEY_URL extra;
 * the activity must be started with extras present.
 */
package com.selbetro.main;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.LinearLayout;

/**
 * Loads the URL of the B_KEY_URL extra in a web view.
 */
public class BariWebViewActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout llBase = (LinearLayout) findViewById(R.id.baseLinearLayout);
		llBase.addView(getLayoutInflater().inflate(R.layout.bari_webview, null));
		WebView webView = (WebView) llBase.findViewById(R.id.bari_webview_webView);
		webView.loadUrl(getIntent().getExtras().getString("B_KEY_URL"));
	}
}
