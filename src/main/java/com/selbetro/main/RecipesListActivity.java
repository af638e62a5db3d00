/*
 * Overrides only parse, so the reply comes from ContentListActivity's default source and is read
 * with getReceipsModelParse.
 */
package com.selbetro.main;

import com.selbetro.webService.BariAppParser;

import java.util.ArrayList;

/**
 * Lists the recipes of the receips reply that the dashboard hands in CONTENTS.
 */
public class RecipesListActivity extends ContentListActivity {

	@Override
	protected ArrayList<String[]> parse(String reply) {
		return new BariAppParser().getReceipsModelParse(reply);
	}
}
