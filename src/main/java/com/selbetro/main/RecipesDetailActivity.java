/*
 * Reads three extras named by extraKeys, shows the first two at once and hands the third, a URL,
 * to PictureAsyncTask. That task downloads and decodes the picture in the background. A subclass
 * can override extraKeys to read other extras into the same layout.
 */
package com.selbetro.main;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;

/**
 * Shows an entry of a content list: its name, its text (may be HTML) and its picture, loaded from
 * the picture's URL.
 */
public class RecipesDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		LinearLayout llBase = (LinearLayout) findViewById(R.id.baseLinearLayout);
		llBase.addView(getLayoutInflater().inflate(R.layout.recipes_detail, null));
		ImageView imgViewPicture = (ImageView) llBase.findViewById(R.id.recipes_detail_picture);

		String[] keys = extraKeys();
		Bundle extras = getIntent().getExtras();
		((TextView) llBase.findViewById(R.id.recipes_detail_name)).setText(extras.getString(keys[0]));
		((TextView) llBase.findViewById(R.id.recipes_detail_text)).setText(Html.fromHtml(extras.getString(keys[1])));
		// Started after the text views are set, so the name and text show while the picture loads.
		new PictureAsyncTask(imgViewPicture).execute(extras.getString(keys[2]));
	}

	/** The extras holding the name, the text and the picture URL. */
	protected String[] extraKeys() {
		return new String[] { "name", "recipe", "picture" };
	}

	/** Loads a picture from its URL into the image view; the before/after page uses it too. */
	static class PictureAsyncTask extends AsyncTask<String, Void, Bitmap> {

		/**
		 * The view the bitmap goes to, held until the task ends.
		 */
		private ImageView mImageView;

		PictureAsyncTask(ImageView imageView) {
			mImageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			try {
				// Any failure, such as a malformed URL or a network error, yields null, and
				// setImageBitmap(null) leaves the view with no picture.
				InputStream in = new URL(params[0]).openStream();
				try {
					// decodeStream returns null for data it cannot decode, which also leaves the
					// view empty.
					return BitmapFactory.decodeStream(in);
				} finally {
					// The finally block closes the stream whether decoding returns or throws.
					in.close();
				}
			} catch (Exception e) {
				return null;
			}
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			mImageView.setImageBitmap(result);
		}
	}
}
