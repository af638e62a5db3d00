/*
 * Runs NutritionTrackerHome in each module named by its start extra. The food diary searches and
 * logs a tapped food for today, the water module counts today's glasses and keeps them, and the
 * summary lists today's foods with their total and glasses. day() gives the yyyy-MM-dd dates by
 * which the local DatabaseHandler and the water preference are keyed; FoodLogRulesTest uses it as
 * well.
 */
package com.selbetro.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.bariapp.database.DatabaseHandler;
import com.mybariatric.solution.activity.nutrition.NutritionTrackerHome;
import com.selbetro.util.PreferenceUtils;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class NutritionTrackerHomeTest extends ScreenTest {

	private final Application app = RuntimeEnvironment.getApplication();

	/** yyyy-MM-dd of the day `ago` days before today. */
	static String day(int ago) {
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, -ago);
		return new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
	}

	private NutritionTrackerHome start(String module) {
		Intent intent = new Intent(app, NutritionTrackerHome.class).putExtra(NutritionTrackerHome.B_Key_Value, module);
		return Robolectric.buildActivity(NutritionTrackerHome.class, intent).setup().get();
	}

	private static String dialogMessage() {
		// A null message reads as "null", so an equality check fails and the wait retries instead
		// of throwing.
		return String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
	}

	private static void search(NutritionTrackerHome diary, String name) {
		((EditText) diary.findViewById(R.id.nutrition_food_search_edit)).setText(name);
		diary.findViewById(R.id.nutrition_food_search_btn).performClick();
	}

	@Test
	public void foodDiaryLogsTheTappedFoodForTodayAndSaysWhenNothingMatches() throws Exception {
		registerUser(app);
		NutritionTrackerHome diary = start("Food_Diary_Module");
		search(diary, "zzz");
		waitFor(() -> dialogMessage().equals("No food found"));

		search(diary, "chicken");
		ListView list = (ListView) diary.findViewById(R.id.nutrition_food_list);
		waitFor(() -> texts(diary).contains("Chicken breast, grilled (100 g)  165 cal"));
		// Tapping the first result logs it; the row stored for today holds the name and calories,
		// without the serving text shown in the list.
		shadowOf(list).performItemClick(0);
		waitFor(() -> dialogMessage().equals("Your food has been logged."));
		assertArrayEquals(new String[] { "Chicken breast, grilled", "165" },
				new DatabaseHandler(app).getFoodsOfDate(day(0)).get(0));
	}

	@Test
	public void waterCountsTodaysGlassesSendsThemAndKeepsThem() throws Exception {
		registerUser(app);
		NutritionTrackerHome water = start("Water_Module");
		water.findViewById(R.id.nutrition_water_add).performClick();
		// Two taps make two glasses; a newly started module still shows 2, so the count is kept
		// for today.
		water.findViewById(R.id.nutrition_water_add).performClick();
		waitFor(() -> texts(water).contains("Your water has been logged."));
		assertTrue(texts(water).contains("Glasses today: 2"));
		assertTrue(texts(start("Water_Module")).contains("Glasses today: 2"));
	}

	@Test
	public void summaryShowsTodaysFoodsTheirTotalAndTodaysGlasses() throws Exception {
		registerUser(app);
		DatabaseHandler db = new DatabaseHandler(app);
		db.addFood("1", "Egg, boiled", "78", day(0));
		db.addFood("2", "Chicken breast, grilled", "165", day(0));
		// Yesterday's food must stay out of today's summary.
		db.addFood("8", "Banana", "105", day(1));
		PreferenceUtils.setWaterGlasses(app, day(0), 3);

		List<String> shown = texts(start("Summary_Module"));
		// The total, 243, is 78 plus 165; the banana logged yesterday is left out.
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Egg, boiled  78 cal",
				"Chicken breast, grilled  165 cal", "Total: 243 cal", "Water: 3 glasses")));
		assertFalse(shown.toString().contains("Banana"));
	}
}
