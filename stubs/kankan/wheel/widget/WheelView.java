package kankan.wheel.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Stand-in for the wheel widget library's WheelView; it is not that library.
 * A vertical list of the adapter's items; a tapped item becomes the current one.
 */
public class WheelView extends LinearLayout {

	private static final int HIGHLIGHT = 0xFFDDDDDD;

	private int currentItem = 0;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/** Shows the adapter's items; the current item stays if it is still in range. */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		removeAllViews();
		int count = adapter.getItemsCount();
		for (int i = 0; i < count; i++) {
			final int index = i;
			View item = adapter.getItem(i, null, this);
			item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					setCurrentItem(index);
				}
			});
			addView(item);
		}
		setCurrentItem(currentItem < count ? currentItem : 0);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		currentItem = index;
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).setBackgroundColor(i == index ? HIGHLIGHT : Color.TRANSPARENT);
		}
	}
}
