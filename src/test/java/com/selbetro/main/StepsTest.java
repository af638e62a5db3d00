package com.selbetro.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selbetro.objModel.LeaderBoardTodayBean;
import com.selbetro.util.PreferenceUtils;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class StepsTest extends ScreenTest {

	@Test
	public void connectRecordsTheConnectionAndOpensTheStepsBoard() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		registerUser(context);
		PreferenceUtils.setUserFitBitStatus(context, "1");
		FitBitLogin login = Robolectric.buildActivity(FitBitLogin.class).setup().get();
		assertTrue(texts(login).toString().contains("Stand-in for the step tracker's sign-in"));

		login.findViewById(R.id.fitbit_login_btnConnect).performClick();

		assertEquals("0", PreferenceUtils.getUserFitBitStatus(context));
		next(login, FitBitMainActivity.class);
	}

	@Test
	public void showsTodaysBoardAndLeaderboard() throws Exception {
		String id = registerUser(RuntimeEnvironment.getApplication());
		FitBitMainActivity steps = Robolectric.buildActivity(FitBitMainActivity.class).setup().get();
		ListView leaders = (ListView) steps.findViewById(R.id.fitbit_main_listLeader);
		waitFor(() -> leaders.getAdapter() != null);

		List<String> shown = texts(steps);
		String mySteps = shown.get(0).substring("Steps: ".length());
		assertTrue(shown.toString(), mySteps.matches("\\d+"));
		assertTrue(shown.get(2).matches("Calories: \\d+"));
		assertEquals(Arrays.asList("Step goal: 10000", "Calorie goal: 2200", "Weight: 250"),
				Arrays.asList(shown.get(1), shown.get(3), shown.get(4)));
		ListAdapter rows = leaders.getAdapter();
		boolean listed = false;
		for (int i = 0; i < rows.getCount(); i++) {
			if (((LeaderBoardTodayBean) rows.getItem(i)).getUser_id().equals(id)) {
				assertEquals(Arrays.asList("Ann Lee", mySteps), texts(rows.getView(i, null, leaders)));
				listed = true;
			}
		}
		assertTrue(listed);
	}
}
