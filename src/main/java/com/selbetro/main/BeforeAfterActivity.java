package com.selbetro.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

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

		int position = Integer.parseInt(getIntent().getExtras().getString("position"));
		// Row: id, content, before_image, after_image, patent_full_name
		String[] row = BeforeAfterPatientListActivity.mResponceArray.get(position);

		((TextView) findViewById(R.id.before_after_txtName)).setText(row[4]);
		((TextView) findViewById(R.id.before_after_txtContent)).setText(row[1]);
		new ImageLoadTask((ImageView) findViewById(R.id.before_after_imgBefore)).execute(row[2]);
		new ImageLoadTask((ImageView) findViewById(R.id.before_after_imgAfter)).execute(row[3]);
	}

	/*
	 * Loads a picture from its url into the image view
	 */
	static class ImageLoadTask extends AsyncTask<String, Void, Bitmap>
	{
		private ImageView mImageView;

		ImageLoadTask(ImageView imageView)
		{
			mImageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params)
		{
			try
			{
				InputStream in = new URL(params[0]).openStream();
				Bitmap bitmap = BitmapFactory.decodeStream(in);
				in.close();
				return bitmap;
			}
			catch (Exception e)
			{
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result)
		{
			mImageView.setImageBitmap(result);
		}
	}
}
