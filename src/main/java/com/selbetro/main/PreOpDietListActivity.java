/*
 * Fills in two overrides of ContentListActivity: the reply comes from preOfDietNewPost, and
 * getPreOpDietModelParse turns it into rows.
 */
package com.selbetro.main;

import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Fetches the nutrition guidelines (pre-op diet) and lists them.
 */
public class PreOpDietListActivity extends ContentListActivity {

	@Override
	protected String getReply() {
		return new CommonPostMethodBarriapp().preOfDietNewPost("61");
	}

	@Override
	protected ArrayList<String[]> parse(String reply) {
		return new BariAppParser().getPreOpDietModelParse(reply);
	}
}
