package com.capricorn;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Stand-in for the arc menu widget library's ArcMenu; it is not that library.
 * A centre button with items that doExpand shows on a half circle above it.
 */
public class ArcMenu extends FrameLayout {

	private static final int RADIUS_DP = 110;

	private final ArrayList<View> items = new ArrayList<View>();
	private Dialog dialog;
	private Activity activity;
	private boolean expanded = false;
	private final float radius;

	public ArcMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		radius = RADIUS_DP * getResources().getDisplayMetrics().density;
		// Room for the items around the centre, even when laid out wrap_content.
		setMinimumWidth((int) (2.6f * radius));
		setMinimumHeight((int) (2.6f * radius));
		ImageView centre = new ImageView(context);
		centre.setImageResource(android.R.drawable.ic_input_add);
		addView(centre, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
		// Tapping the centre opens the items, or closes the menu when open.
		centre.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!expanded) {
					doExpand();
				} else if (dialog != null && !activity.isFinishing()) {
					dialog.dismiss();
				}
			}
		});
	}

	/** Adds an item, hidden until the menu expands; a tap on it runs listener. */
	public void addItem(View item, View.OnClickListener listener) {
		item.setVisibility(View.GONE);
		item.setOnClickListener(listener);
		items.add(item);
		addView(item, new LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	/** The dialog holding this menu; the centre button closes it when open. */
	public void setDialog(Dialog dialog, Activity activity) {
		this.dialog = dialog;
		this.activity = activity;
	}

	/** Shows the items spread from left to right on the upper half circle. */
	public void doExpand() {
		int count = items.size();
		for (int i = 0; i < count; i++) {
			double angle = count == 1 ? Math.PI / 2 : Math.PI - Math.PI * i / (count - 1);
			View item = items.get(i);
			item.setTranslationX((float) (radius * Math.cos(angle)));
			item.setTranslationY((float) (-radius * Math.sin(angle)));
			item.setVisibility(View.VISIBLE);
		}
		expanded = true;
	}
}
