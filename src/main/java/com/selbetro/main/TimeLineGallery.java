/*
 * Keeps picked images as files in a private directory and rebuilds the picture list from that
 * directory each time. The add button asks another app for an image. onActivityResult copies its
 * bytes to a new file named by the current time, then showPictures reloads all files sorted by
 * name.
 */
package com.selbetro.main;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Shows the pictures the user added (kept in files/timeline); "Add Picture" picks an image and
 * keeps a copy there.
 */
public class TimeLineGallery extends BaseActivity
{
	private static final int PICK_IMAGE = 1;

	private LinearLayout llPictures;
	private TextView txtEmpty;
	private File mDir;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		LinearLayout ll_Base = (LinearLayout) findViewById(R.id.baseLinearLayout);
		ll_Base.addView(getLayoutInflater().inflate(R.layout.timeline_gallery, null));

		llPictures = (LinearLayout) findViewById(R.id.timeline_llPictures);
		txtEmpty = (TextView) findViewById(R.id.timeline_txtEmpty);
		// mkdirs creates the directory on first use and returns false when it already exists,
		// which is ignored.
		mDir = new File(getFilesDir(), "timeline");
		mDir.mkdirs();

		findViewById(R.id.timeline_btnAdd).setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.setType("image/*");
				startActivityForResult(intent, PICK_IMAGE);
			}
		});

		showPictures();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK)
		{
			try
			{
				InputStream in = getContentResolver().openInputStream(data.getData());
				// Named by the current epoch milliseconds, so sorting by name puts newer pictures
				// after older ones.
				OutputStream out = new FileOutputStream(new File(mDir, System.currentTimeMillis() + ".jpg"));
				byte[] buf = new byte[8192];
				// read returns -1 at end of stream, and the loop stops on any count of zero or
				// less.
				for (int n; (n = in.read(buf)) > 0;)
					out.write(buf, 0, n);
				in.close();
				out.close();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
			// Reloads even if the copy threw, so the list shows whatever files are on disk.
			showPictures();
		}
	}

	private void showPictures()
	{
		// Cleared first so a reload does not add the same pictures twice.
		llPictures.removeAllViews();
		File[] files = mDir.listFiles();
		// File compares by path, so this orders the pictures by their time-based names.
		Arrays.sort(files);
		for (File file : files)
		{
			ImageView imageView = new ImageView(this);
			imageView.setAdjustViewBounds(true);
			// Each file is decoded at full size.
			imageView.setImageBitmap(BitmapFactory.decodeFile(file.getPath()));
			llPictures.addView(imageView);
		}
		// The empty note shows only when the directory holds no files.
		txtEmpty.setVisibility(files.length == 0 ? View.VISIBLE : View.GONE);
	}
}
