package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.selbetro.objModel.Graph_Bean;
import com.selbetro.util.AppConstants;
import com.selbetro.util.PreferenceUtils;
import com.selbetro.webService.BariAppParser;
import com.selbetro.webService.CommonPostMethodBarriapp;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class WeighMeTest extends ScreenTest {

	/** Types the weight, clicks the button and returns the message of the dialog that follows. */
	private static String save(Activity a, int edit, int button, String weight) {
		((EditText) a.findViewById(edit)).setText(weight);
		final AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
		a.findViewById(button).performClick();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before
				&& !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	private static ChartPage loaded(ChartPage chart) {
		final ListView list = (ListView) chart.findViewById(R.id.listView_chart);
		waitFor(() -> list.getAdapter() != null);
		return chart;
	}

	private static String weighIns(String id) throws Exception {
		return new JSONObject(new CommonPostMethodBarriapp().graph_show("61", id)).getJSONObject("response").getString("weights");
	}

	@Test
	public void weighMeSavesTheWeightAndTheChartListsItNewestFirst() throws Exception {
		registerUser(RuntimeEnvironment.getApplication());
		WeighMeActivity weighMe = Robolectric.buildActivity(WeighMeActivity.class).setup().get();
		assertEquals("Your weight has been saved.", save(weighMe, R.id.weigh_me_edtWeight, R.id.weigh_me_btnSave, "240"));
		assertEquals("Your weight has been saved.", save(weighMe, R.id.weigh_me_edtWeight, R.id.weigh_me_btnSave, "232.5"));
		assertEquals("232.5", PreferenceUtils.getUserCurrentWeight(weighMe));

		weighMe.findViewById(R.id.weigh_me_btnChart).performClick();
		List<String> rows = texts(loaded(next(weighMe, ChartPage.class)));
		String today = LocalDate.now().toString();
		assertTrue(rows.toString(), rows.containsAll(List.of("232.5", "240", today)));
		assertTrue(rows.toString(), rows.indexOf("232.5") < rows.indexOf("240"));
	}

	@Test
	public void editingAChartRowSendsTheChangedWeight() throws Exception {
		String id = registerUser(RuntimeEnvironment.getApplication());
		new CommonPostMethodBarriapp().weigh_me(id, "240", "");
		ChartPage chart = loaded(Robolectric.buildActivity(ChartPage.class).setup().get());
		ListView list = (ListView) chart.findViewById(R.id.listView_chart);
		list.performItemClick(list.getChildAt(0), 0, 0);

		WeightEditActivity edit = next(chart, WeightEditActivity.class);
		assertTrue(texts(edit).containsAll(List.of("240", LocalDate.now().toString())));
		assertEquals("Your weight has been saved.", save(edit, R.id.weight_edit_edtWeight, R.id.weight_edit_btnSave, "238"));

		List<String> rows = texts(loaded(Robolectric.buildActivity(ChartPage.class).setup().get()));
		assertTrue(rows.toString(), rows.indexOf("238") >= 0 && rows.indexOf("238") < rows.indexOf("240"));
	}

	@Test
	public void myJourneyShowsTheUsersJourneyWithTheLastWeighIn() throws Exception {
		String id = registerUser(RuntimeEnvironment.getApplication());
		new CommonPostMethodBarriapp().weigh_me(id, "231", "");
		new CommonPostMethodBarriapp().AutoNOtiToServer(id, "", "2024-05-01", "");
		final MyJourneyScreenFirst journey = Robolectric.buildActivity(MyJourneyScreenFirst.class).setup().get();
		waitFor(() -> texts(journey).contains("Current weight: 231"));
		assertTrue(texts(journey).containsAll(List.of("Ann Lee", "Start weight: 250", "Target weight: 180",
				"Surgery date: 2024-05-01", "Journey: CURRENT PATIENT")));
	}

	@Test
	public void badOrUnchangedWeightsSendNothing() throws Exception {
		String id = registerUser(RuntimeEnvironment.getApplication());
		WeighMeActivity weighMe = Robolectric.buildActivity(WeighMeActivity.class).setup().get();
		assertEquals("Please enter your weight as a number.", save(weighMe, R.id.weigh_me_edtWeight, R.id.weigh_me_btnSave, ""));
		assertEquals("Please enter your weight as a number.", save(weighMe, R.id.weigh_me_edtWeight, R.id.weigh_me_btnSave, "abc"));
		// the server refuses it: its message is shown and nothing is kept
		assertEquals("Please give your weight as a positive number.", save(weighMe, R.id.weigh_me_edtWeight, R.id.weigh_me_btnSave, "-5"));
		assertEquals("", PreferenceUtils.getUserCurrentWeight(weighMe));

		Intent intent = new Intent(RuntimeEnvironment.getApplication(), WeightEditActivity.class)
				.putExtra("Weight", "240").putExtra("Date", "2024-05-01");
		WeightEditActivity edit = Robolectric.buildActivity(WeightEditActivity.class, intent).setup().get();
		edit.findViewById(R.id.weight_edit_btnSave).performClick();
		assertTrue(edit.isFinishing());
		assertEquals("[]", weighIns(id));

		AppConstants.USER_ID = "unknown";
		Robolectric.buildActivity(MyJourneyScreenFirst.class).setup();
		waitFor(() -> "Could not load your journey.".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));
	}

	@Test
	public void theGraphKeepsEachWeightOfAnEntry() {
		List<Graph_Bean> graph = new BariAppParser().getGraph("{\"response\":{\"message\":\"success\",\"starting_weight\":\"250\","
				+ "\"target_weight\":\"180\",\"current_weight\":\"230\",\"weights\":[[{\"Weight\":{\"weight\":\"240\","
				+ "\"date\":\"2026-01-01\"}},{\"Weight\":{\"weight\":\"230\",\"date\":\"2026-02-01\"}}]]}}");
		List<String> points = new ArrayList<String>();
		for (Graph_Bean bean : graph.subList(1, graph.size())) points.add(bean.getWeight() + " " + bean.getMonth());
		assertEquals(List.of("240 2026-01-01", "230 2026-02-01"), points);
	}
}
