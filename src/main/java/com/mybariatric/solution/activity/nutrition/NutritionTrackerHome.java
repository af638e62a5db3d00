package com.mybariatric.solution.activity.nutrition;

import com.selbetro.main.BaseActivity;

/**
 * Placeholder until its own issue is done.
 */
public class NutritionTrackerHome extends BaseActivity {

	public static final String B_Key_Value = "B_Key_Value";
}
