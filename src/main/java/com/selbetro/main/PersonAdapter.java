/*
 * Puts each five-slot row into person_row by index, slot i going to FIELDS[i]. showList gives list
 * screens the shared list layout and returns its ListView, ready for such an adapter.
 */
package com.selbetro.main;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of name, title, phone, address and about (a String[5] each) in person_row; used by the
 * physician, contact, dietitian and map screens.
 */
public class PersonAdapter extends ArrayAdapter<String[]> {

	/**
	 * Order matches the row slots: 0 name, 1 title, 2 phone, 3 address, 4 about. Each row needs at
	 * least five entries.
	 */
	private static final int[] FIELDS = { R.id.person_row_name, R.id.person_row_title,
			R.id.person_row_phone, R.id.person_row_address, R.id.person_row_about };

	public PersonAdapter(Context context, ArrayList<String[]> rows) {
		// Resource id 0 because getView inflates person_row itself rather than using
		// ArrayAdapter's own view.
		super(context, 0, rows);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View rowView = View.inflate(getContext(), R.layout.person_row, null);
		for (int i = 0; i < FIELDS.length; i++)
			((TextView) rowView.findViewById(FIELDS[i])).setText(getItem(position)[i]);
		return rowView;
	}

	/** Puts bari_list_layout with this title into the screen's content area; returns its list. */
	public static ListView showList(Activity activity, String title) {
		LinearLayout ll_Base = (LinearLayout) activity.findViewById(R.id.baseLinearLayout);
		ll_Base.addView(activity.getLayoutInflater().inflate(R.layout.bari_list_layout, null));
		((TextView) ll_Base.findViewById(R.id.bari_list_txtTitle)).setText(title);
		// Returned without an adapter; the caller sets one once its data has loaded, as the map
		// screen does.
		return (ListView) ll_Base.findViewById(R.id.bari_list_listView);
	}
}
