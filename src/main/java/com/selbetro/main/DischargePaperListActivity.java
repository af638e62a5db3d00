/*
 * Fills in two overrides of ContentListActivity: the reply comes from dischargeNewPost, and
 * getDischargePaperModelParse turns it into rows.
 */
package com.selbetro.main;

import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.util.ArrayList;

/**
 * Fetches the discharge instructions and lists them.
 */
public class DischargePaperListActivity extends ContentListActivity {

	@Override
	protected String getReply() {
		return new CommonPostMethodBarriapp().dischargeNewPost("61");
	}

	@Override
	protected ArrayList<String[]> parse(String reply) {
		return new BariAppParser().getDischargePaperModelParse(reply);
	}
}
