package com.selbetro.main;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class StoriesGalleryTest extends ScreenTest {

	@Test
	public void tappingAStoryShowsItsTextAndPictures() {
		BeforeAfterPatientListActivity list = Robolectric.buildActivity(BeforeAfterPatientListActivity.class)
				.setup().get();
		ListView listView = (ListView) list.findViewById(R.id.bari_list_listView);
		waitFor(() -> listView.getAdapter() != null && listView.getChildCount() == 2);
		assertTrue(texts(list).containsAll(List.of("Linda R.", "Mark T.")));

		listView.performItemClick(listView.getChildAt(1), 1, 0);

		BeforeAfterActivity story = next(list, BeforeAfterActivity.class);
		assertTrue(texts(story).containsAll(List.of("Mark T.",
				"Off his blood pressure medicine eight months after bypass.")));
		ImageView before = (ImageView) story.findViewById(R.id.before_after_imgBefore);
		ImageView after = (ImageView) story.findViewById(R.id.before_after_imgAfter);
		waitFor(() -> shown(before) && shown(after));
	}

	@Test
	public void addedPictureIsKeptAndShown() throws Exception {
		TimeLineGallery gallery = Robolectric.buildActivity(TimeLineGallery.class).setup().get();
		LinearLayout pictures = (LinearLayout) gallery.findViewById(R.id.timeline_llPictures);
		assertTrue(texts(gallery).contains("No pictures yet"));

		gallery.findViewById(R.id.timeline_btnAdd).performClick();
		ShadowActivity.IntentForResult pick = shadowOf(gallery).getNextStartedActivityForResult();
		assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
		assertEquals("image/*", pick.intent.getType());
		shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
		assertEquals(0, pictures.getChildCount());
		File png = new File("src/main/res/drawable/gallery.png");
		shadowOf(gallery).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));

		File[] kept = new File(gallery.getFilesDir(), "timeline").listFiles();
		assertEquals(1, kept.length);
		assertArrayEquals(Files.readAllBytes(png.toPath()), Files.readAllBytes(kept[0].toPath()));
		assertTrue(shown((ImageView) pictures.getChildAt(0)));
		assertTrue(!texts(gallery).contains("No pictures yet"));
		TimeLineGallery reopened = Robolectric.buildActivity(TimeLineGallery.class).setup().get();
		assertEquals(1, ((LinearLayout) reopened.findViewById(R.id.timeline_llPictures)).getChildCount());
	}

	private static boolean shown(ImageView image) {
		return image.getDrawable() instanceof BitmapDrawable
				&& ((BitmapDrawable) image.getDrawable()).getBitmap() != null;
	}
}
