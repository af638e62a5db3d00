/*
 * Reuses RecipesDetailActivity, changing only the three extra keys it reads: title, content and
 * picture.
 */
package com.selbetro.main;

/**
 * Shows the About Us page that the dashboard hands on: title, content and picture.
 */
public class AboutUsActivity extends RecipesDetailActivity {

	@Override
	protected String[] extraKeys() {
		return new String[] { "title", "content", "picture" };
	}
}
