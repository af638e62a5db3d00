package kankan.wheel.widget.adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Stand-in for the wheel widget library's ArrayWheelAdapter; it is not that library.
 * Gives one TextView per array item for a WheelView.
 */
public class ArrayWheelAdapter<T> {

	private final Context context;
	private final T[] items;
	private int textSize = 24;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.context = context;
		this.items = items;
	}

	/** Text size in sp. */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public int getItemsCount() {
		return items.length;
	}

	protected void configureTextView(TextView view) {
		view.setTextSize(textSize);
		view.setGravity(Gravity.CENTER);
		view.setPadding(0, 12, 0, 12);
	}

	/** The item's view, reusing convertView when it is a TextView; null out of range. */
	public View getItem(int index, View convertView, ViewGroup parent) {
		if (index < 0 || index >= items.length) {
			return null;
		}
		TextView view = convertView instanceof TextView ? (TextView) convertView
				: new TextView(context);
		view.setText(String.valueOf(items[index]));
		configureTextView(view);
		return view;
	}
}
