/*
 * Overrides only the extra key that ContentListActivity reads its reply from.
 */
package com.selbetro.main;

/**
 * Lists the FAQ entries of the reply that the dashboard hands in B_KEY_CONTENTS.
 */
public class FaqListActivity extends ContentListActivity {

	@Override
	protected String contentsKey() {
		return "B_KEY_CONTENTS";
	}
}
