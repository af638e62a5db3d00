/*
 * Overrides only the extra key that ContentListActivity reads its reply from.
 */
package com.selbetro.main;

/**
 * Lists the vitamins and supplements of the reply that the dashboard hands in JSON_CONTENTS.
 */
public class VitaminsListActivity extends ContentListActivity {

	@Override
	protected String contentsKey() {
		return "JSON_CONTENTS";
	}
}
