package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class ContentEntriesTest extends ScreenTest {

	/** Opens the dashboard, taps the row with this label and waits for the screen it starts. */
	private static DashboardActivity tap(String label) throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		DashboardActivity dash = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		ListView list = (ListView) dash.findViewById(R.id.dashboard_LY_Bottom_listView);
		waitFor(() -> list.getAdapter() != null);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (((TextView) row.findViewById(R.id.dashboard_listitem_LY_top_textView)).getText().toString().equals(label)) {
				row.findViewById(R.id.dashboard_listitem_LY_top).performClick();
			}
		}
		waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null);
		return dash;
	}

	private static String url(Activity web) {
		return shadowOf((WebView) web.findViewById(R.id.bari_webview_webView)).getLastLoadedUrl();
	}

	private static <T extends ContentListActivity> String list(String label, Class<T> screen) throws Exception {
		T activity = next(tap(label), screen);
		waitFor(() -> ((ListView) activity.findViewById(R.id.bari_list_listView)).getAdapter() != null);
		return texts(activity).toString();
	}

	@Test
	public void onlineSeminarOpensItsUrl() throws Exception {
		assertTrue(url(next(tap("Online Seminar"), BariWebViewActivity.class)).endsWith("/pages/5.html"));
	}

	@Test
	public void faqsWithoutIsUrlOpenTheUrl() throws Exception {
		assertTrue(url(next(tap("FAQs"), BariWebViewActivity.class)).endsWith("/pages/12.html"));
	}

	@Test
	public void joinUsOnFacebookOpensItsUrl() throws Exception {
		assertEquals("https://www.google.co.in/", url(next(tap("Join us on Facebook"), BariWebViewActivity.class)));
	}

	@Test
	public void vitaminsWithIsUrlListTheEntries() throws Exception {
		String shown = list("Vitamins & Supplements", VitaminsListActivity.class);
		assertTrue(shown, shown.contains("[VITAMINS & SUPPLEMENTS, Multivitamin, Calcium Citrate, Vitamin B12,"));
	}

	@Test
	public void weightLossSurgeryListsTheEntries() throws Exception {
		assertTrue(list("Weight Loss Surgery", WeightLossListActivity.class).contains("Gastric Sleeve, Gastric Bypass, Adjustable Band"));
	}

	@Test
	public void recipesListTheRecipeNames() throws Exception {
		assertTrue(list("Recipes", RecipesListActivity.class).contains("Protein Pancakes, Turkey Chili, Greek Yogurt Parfait"));
	}

	@Test
	public void preOpDietListsTheGuidelines() throws Exception {
		assertTrue(list("Nutrition Guidelines", PreOpDietListActivity.class).contains("Two Weeks Before, Day Before"));
	}

	@Test
	public void dischargeRowOpensTheDetailWithNameTextAndPicture() throws Exception {
		DischargePaperListActivity discharge = next(tap("Discharge Instructions"), DischargePaperListActivity.class);
		ListView list = (ListView) discharge.findViewById(R.id.bari_list_listView);
		waitFor(() -> list.getAdapter() != null);
		assertTrue(texts(discharge).toString().contains("Wound Care, Activity, When to Call"));

		shadowOf(list).performItemClick(1);
		RecipesDetailActivity detail = next(discharge, RecipesDetailActivity.class);
		waitFor(() -> ((ImageView) detail.findViewById(R.id.recipes_detail_picture)).getDrawable() != null);
		assertTrue(texts(detail).toString().startsWith("[Activity, Walk every hour while awake; no lifting over 15 pounds"));
	}

	@Test
	public void medicalWeightLossListsTheMedicals() throws Exception {
		MWL_ListActivity medical = next(tap("Medical Weight Loss"), MWL_ListActivity.class);
		assertTrue(texts(medical).toString().contains("Supervised Diet, Medication"));
	}

	@Test
	public void aboutUsShowsTitleContentAndPicture() throws Exception {
		AboutUsActivity about = next(tap("About Us"), AboutUsActivity.class);
		waitFor(() -> ((ImageView) about.findViewById(R.id.recipes_detail_picture)).getDrawable() != null);
		assertTrue(texts(about).toString().startsWith("[About Us, Our clinic has helped patients"));
	}

	@Test
	public void isUrlOneOpensTheUrlForWeightLossSurgeryAndAboutUs() throws Exception {
		// Online Seminar (menu 5) leaves the dashboard on a category served with is_url "1".
		DashboardActivity dash = tap("Online Seminar");
		shadowOf(dash).getNextStartedActivity();
		dash.new WeightLossSurgeryAsyncTask().execute();
		waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null);
		assertTrue(url(next(dash, BariWebViewActivity.class)).endsWith("/pages/5.html"));
		dash.new AboutUsAsyncTask().execute();
		waitFor(() -> shadowOf(dash).peekNextStartedActivity() != null);
		assertTrue(url(next(dash, BariWebViewActivity.class)).endsWith("/pages/5.html"));
	}
}
