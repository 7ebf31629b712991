package com.mivorio.dev302701.app296944;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.ListView;

import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** What the tests share: waiting for the loaders, the photo menu, the chooser, asset bytes. */
final class Screens {
	static final Class<?>[] INDEX = { Gallery27854.class, Gallery27855.class, Gallery27856.class,
			Gallery27857.class, Gallery27858.class, Gallery27859.class };
	static final Class<?>[] CONTENT = { Gallery27854_Content.class, Gallery27855_Content.class, Gallery27856_Content.class,
			Gallery27857_Content.class, Gallery27858_Content.class, Gallery27859_Content.class };

	/** Runs the main looper until done holds, giving the background loaders up to five seconds. */
	static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		assertTrue("timed out", done.getAsBoolean());
	}

	/** The bitmap the view shows, or null. */
	static Bitmap bitmap(ImageView view) {
		return view.getDrawable() instanceof BitmapDrawable ? ((BitmapDrawable) view.getDrawable()).getBitmap() : null;
	}

	/** The titles of the context menu shown last. */
	static List<String> menuTitles() {
		final ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		final List<String> titles = new ArrayList<>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			titles.add(list.getAdapter().getItem(i).toString());
		}
		return titles;
	}

	static void pickMenuItem(String title) {
		final ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
		shadowOf(list).performItemClick(menuTitles().indexOf(title));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent inside the chooser the activity started last, checked to be of that action. */
	static Intent chosen(Activity activity, String action) {
		final Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		final Intent intent = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(action, intent.getAction());
		return intent;
	}

	static byte[] read(InputStream in) throws IOException {
		try (InputStream stream = in) {
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			stream.transferTo(out);
			return out.toByteArray();
		}
	}
}
