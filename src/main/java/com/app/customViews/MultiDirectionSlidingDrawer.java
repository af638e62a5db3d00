/*
 * Models an open or closed panel purely through visibility: the constructor stacks children
 * vertically and hides the panel, and open, close and isOpened only write or read VISIBLE versus
 * GONE, with no animation.
 */
package com.app.customViews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A vertical panel holding a picker; it starts closed (hidden) and opens or closes by
 * showing or hiding itself.
 */
public class MultiDirectionSlidingDrawer extends LinearLayout {

	public MultiDirectionSlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setVisibility(View.GONE);
	}

	public boolean isOpened() {
		return getVisibility() == View.VISIBLE;
	}

	public void animateOpen() {
		setVisibility(View.VISIBLE);
	}

	public void animateClose() {
		setVisibility(View.GONE);
	}
}
