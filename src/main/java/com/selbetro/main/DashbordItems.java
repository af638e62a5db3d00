/*
 * Builds a single table from server menu ids to a label and an icon, created on first use, then
 * filters a server id list through it. getDashBorditemList fills both the label array it returns
 * and a stored icon array. So getDashBordimages must be read after that call and before the next
 * one, or the two arrays stop lining up index for index.
 */
package com.selbetro.main;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Turns the main-menu ids that the server sends into the dashboard's labels (the
 * DashboardActivity.List_* strings) and their icons, in the server's order. Unknown ids are
 * left out.
 */
public class DashbordItems {

	/**
	 * Created without locking on the first getDashbordItems call and kept for the life of the
	 * process.
	 */
	private static DashbordItems mDashbordItems;
	/**
	 * Each value is {label, icon resource id}. Insertion order is kept, but results follow the
	 * caller's id order, not this one.
	 */
	private final Map<String, Object[]> mItems = new LinkedHashMap<String, Object[]>();
	/**
	 * Icons of the last filtered list. Empty until getDashBorditemList has run, and replaced on
	 * every run.
	 */
	private Integer[] mImages = new Integer[0];

	/**
	 * Ids missing from this table, such as "18" or "20", are skipped by getDashBorditemList.
	 */
	private DashbordItems() {
		put("1", DashboardActivity.List_Calendar, R.drawable.dash_calendar);
		put("2", DashboardActivity.List_Our_Physicians, R.drawable.dash_doctor);
		put("3", DashboardActivity.List_Contact_Doctor, R.drawable.dash_contact);
		put("4", DashboardActivity.List_Make_An_Appointment, R.drawable.dash_appointment);
		put("5", DashboardActivity.List_Online_Seminar, R.drawable.dash_seminar);
		put("6", DashboardActivity.List_Ask_Dietitian, R.drawable.dash_dietitian);
		put("7", DashboardActivity.List_Map, R.drawable.dash_map);
		put("8", DashboardActivity.List_Vitamins_Supplements, R.drawable.dash_vitamins);
		put("9", DashboardActivity.List_Recipes, R.drawable.dash_recipes);
		put("10", DashboardActivity.List_Weight_Loss_Surgery, R.drawable.dash_surgery);
		put("11", DashboardActivity.List_Perioperative_Diet, R.drawable.dash_nutrition);
		put("12", DashboardActivity.List_FAQs, R.drawable.dash_faq);
		put("13", DashboardActivity.List_About_Us, R.drawable.dash_about);
		put("14", DashboardActivity.List_Join_FB, R.drawable.dash_facebook);
		put("15", DashboardActivity.List_Share_With_Friend, R.drawable.dash_share);
		put("16", DashboardActivity.List_Fitbit_Challenge, R.drawable.dash_steps);
		put("17", DashboardActivity.List_Medical_Weight_Loss, R.drawable.dash_medical);
		put("19", DashboardActivity.List_Discharge_Instructions, R.drawable.dash_discharge);
		put("21", DashboardActivity.List_Before_After, R.drawable.dash_stories);
	}

	/**
	 * The icon id is boxed into an Integer inside the Object[], so getDashBorditemList can cast it
	 * back.
	 */
	private void put(String id, String label, int image) {
		mItems.put(id, new Object[] { label, image });
	}

	public static DashbordItems getDashbordItems() {
		if (mDashbordItems == null) {
			mDashbordItems = new DashbordItems();
		}
		return mDashbordItems;
	}

	/**
	 * Labels for the given ids in their order; getDashBordimages then gives the icons of this
	 * same list.
	 */
	public String[] getDashBorditemList(String[] ids) {
		ArrayList<String> labels = new ArrayList<String>();
		ArrayList<Integer> images = new ArrayList<Integer>();
		// Example: ids {"3", "18", "1"} give labels {List_Contact_Doctor, List_Calendar} and icons
		// {dash_contact, dash_calendar}. A repeated id appears twice, and an empty array gives two
		// empty arrays.
		for (String id : ids) {
			Object[] item = mItems.get(id);
			if (item != null) {
				labels.add((String) item[0]);
				images.add((Integer) item[1]);
			}
		}
		// Stored before returning, so the icon array matches the returned labels index for index.
		mImages = images.toArray(new Integer[0]);
		return labels.toArray(new String[0]);
	}

	public Integer[] getDashBordimages() {
		return mImages;
	}
}
