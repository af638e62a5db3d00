/*
 * Reads one row from the list screen's shared static array by index and shows its name and story,
 * and each of its two pictures is loaded into its ImageView by its own task.
 */
package com.selbetro.main;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Shows one entry of BeforeAfterPatientListActivity.mResponceArray (the "position" extra): name,
 * story and the before and after pictures.
 */
public class BeforeAfterActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.before_after, null));

		// The position arrives as a string extra and is parsed; it must index a row that is still
		// present in mResponceArray.
		int position = Integer.parseInt(getIntent().getExtras().getString("position"));
		// Row: id, content, before_image, after_image, patent_full_name
		String[] row = BeforeAfterPatientListActivity.mResponceArray.get(position);

		((TextView) findViewById(R.id.before_after_txtName)).setText(row[4]);
		((TextView) findViewById(R.id.before_after_txtContent)).setText(row[1]);
		// The two loads run independently, so either picture may appear first.
		new RecipesDetailActivity.PictureAsyncTask((ImageView) findViewById(R.id.before_after_imgBefore)).execute(row[2]);
		new RecipesDetailActivity.PictureAsyncTask((ImageView) findViewById(R.id.before_after_imgAfter)).execute(row[3]);
	}
}
