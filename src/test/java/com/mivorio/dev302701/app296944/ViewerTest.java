/*
 * Drives the photo viewers under Robolectric with synthetic touch events and checks paging,
 * captions, pinch and double-tap zoom, panning, long press, text toggling, sharing and wallpaper.
 * Each test opens a viewer through open, finds the photo on the pager's current page by matching
 * its title, and sends pointer sequences built by touch. Expected titles and captions come from
 * string arrays named after the viewer class. Tests that change pages idle the main looper before
 * reading the pager's children.
 */
package com.mivorio.dev302701.app296944;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewerTest {

	/**
	 * The position travels under the "index_position" extra; setup() runs create, start and
	 * resume, so the pager is populated when this returns.
	 */
	private static GalleryContentActivity open(Class<?> viewer, int position) {
		final Intent intent = new Intent().putExtra("index_position", position);
		return Robolectric.buildActivity(viewer.asSubclass(GalleryContentActivity.class), intent).setup().get();
	}

	private static String[] array(GalleryContentActivity viewer, String suffix) {
		// The array name is the class name with "_Content" swapped for suffix, e.g.
		// Gallery27856_Content with "_photo_titles" gives Gallery27856_photo_titles; a missing
		// array yields identifier 0 and getStringArray throws.
		final String name = viewer.getClass().getSimpleName().replace("_Content", suffix);
		return viewer.getResources().getStringArray(viewer.getResources().getIdentifier(name, "array", viewer.getPackageName()));
	}

	/** The pager's page for the photo at position. */
	private static View page(GalleryContentActivity viewer, int position) {
		// The pager holds only some pages as children, in no fixed order, so a page is found by
		// its title text; with duplicate titles the first child wins.
		final String title = array(viewer, "_photo_titles")[position];
		for (int i = 0; i < viewer.pager.getChildCount(); i++) {
			final View page = viewer.pager.getChildAt(i);
			if (title.equals(((TextView) page.findViewById(R.id.photo_title)).getText().toString())) {
				return page;
			}
		}
		throw new AssertionError("no page for " + position);
	}

	private static ImageViewTouch photo(GalleryContentActivity viewer) {
		return (ImageViewTouch) page(viewer, viewer.pager.getCurrentItem()).findViewById(R.id.photo);
	}

	private static boolean textShown(GalleryContentActivity viewer, int position) {
		return page(viewer, position).findViewById(R.id.photo_text).getVisibility() == View.VISIBLE;
	}

	/** Sends a touch event with one pointer per (x, y) pair; pointer actions concern pointer 1. */
	private static void touch(View view, int action, float... xy) {
		// Pointer ids run from 0 to count - 1; an odd trailing value in xy is ignored.
		final int count = xy.length / 2;
		final MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[count];
		final MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[count];
		for (int i = 0; i < count; i++) {
			properties[i] = new MotionEvent.PointerProperties();
			properties[i].id = i;
			coords[i] = new MotionEvent.PointerCoords();
			coords[i].x = xy[2 * i];
			coords[i].y = xy[2 * i + 1];
			coords[i].pressure = 1.0f;
		}
		if (action == MotionEvent.ACTION_POINTER_DOWN || action == MotionEvent.ACTION_POINTER_UP) {
			// ACTION_POINTER_INDEX_SHIFT is 8, so ACTION_POINTER_DOWN (5) becomes 261, naming
			// pointer index 1 as the one going down or up.
			action |= 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT;
		}
		final long now = SystemClock.uptimeMillis();
		// Down time and event time are both now, and meta state, buttons, device, edge flags,
		// source and flags are all 0.
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, count, properties, coords, 0, 0, 1.0f, 1.0f, 0, 0, 0, 0));
	}

	/** Two fingers on a horizontal line through y 200 move from gap apart to spread apart. */
	private static void pinch(View view, float gap, float spread) {
		// Centred on x 160: gap 100 and spread 200 put the fingers at 110 and 210, then 60 and
		// 260, so the span doubles, which the zoom test reads as scale 2.0.
		touch(view, MotionEvent.ACTION_DOWN, 160 - gap / 2, 200);
		touch(view, MotionEvent.ACTION_POINTER_DOWN, 160 - gap / 2, 200, 160 + gap / 2, 200);
		touch(view, MotionEvent.ACTION_MOVE, 160 - spread / 2, 200, 160 + spread / 2, 200);
		touch(view, MotionEvent.ACTION_POINTER_UP, 160 - spread / 2, 200, 160 + spread / 2, 200);
		touch(view, MotionEvent.ACTION_UP, 160 - spread / 2, 200);
	}

	private static void drag(View view, float dx, float dy) {
		touch(view, MotionEvent.ACTION_DOWN, 160, 200);
		// Puts 20 ms between the down and the move; the gesture then ends with ACTION_CANCEL, so
		// the pager gets no release event.
		SystemClock.sleep(20);
		touch(view, MotionEvent.ACTION_MOVE, 160 + dx, 200 + dy);
		touch(view, MotionEvent.ACTION_CANCEL, 160 + dx, 200 + dy);
	}

	private static RectF shown(ImageViewTouch photo) {
		// The rectangle spans the photo's 96 by 64 pixels, so mapping it through the image matrix
		// gives where the photo currently lies in the view.
		final RectF rect = new RectF(0, 0, 96, 64);
		photo.getImageMatrix().mapRect(rect);
		return rect;
	}

	@Test
	public void everyViewerOpensAtTheTappedPhotoAndPagesOn() {
		for (Class<?> type : Screens.CONTENT) {
			final GalleryContentActivity viewer = open(type, 1);
			for (int position = 1; position < 3; position++) {
				// Positions 1 and 2 are visited; the idle lets the page change settle before the
				// page is looked up.
				viewer.pager.setCurrentItem(position);
				shadowOf(Looper.getMainLooper()).idle();
				final View page = page(viewer, position);
				assertEquals(array(viewer, "_photo_captions")[position], ((TextView) page.findViewById(R.id.photo_caption)).getText().toString());
				assertEquals(64, Screens.bitmap(photo(viewer)).getHeight());
				assertTrue(textShown(viewer, position));
			}
		}
	}

	@Test
	public void aPinchZoomsInAndADragOnThePagerThenMovesThePhotoUpToItsEdges() {
		final GalleryContentActivity viewer = open(Gallery27856_Content.class, 0);
		final ImageViewTouch photo = photo(viewer);
		pinch(photo, 100, 200);
		assertEquals(2.0f, photo.getScale(), 0.01f);
		final float left = shown(photo).left;
		// At scale 2.0 a 50 pixel drag on the pager moves the photo's left edge by 50; the 150
		// pixel drag then stops at the view's right edge, and the pager stays on item 0.
		drag(viewer.pager, -50, 0);
		assertEquals(left - 50, shown(photo).left, 1.0f);
		drag(viewer.pager, -150, 0);
		assertEquals(photo.getWidth(), shown(photo).right, 0.5f);
		assertEquals(0, viewer.pager.getCurrentItem());
	}

	@Test
	public void aPinchIsHeldBetweenNineTenthsAndTheMaximumZoom() {
		final ImageViewTouch photo = photo(open(Gallery27854_Content.class, 0));
		// A 10 to 300 pinch asks for 30 times, which is held at getMaxZoom; 300 to 10 asks for
		// 1/30 and is held at 0.9.
		pinch(photo, 10, 300);
		assertEquals(photo.getMaxZoom(), photo.getScale(), 0.01f);
		pinch(photo, 300, 10);
		assertEquals(0.9f, photo.getScale(), 0.01f);
	}

	@Test
	public void doubleTapsZoomInStepsToTheMaximumAndThenBack() throws Exception {
		final ImageViewTouch photo = photo(open(Gallery27855_Content.class, 0));
		// Each round is a double tap 100 ms apart; scales step 2, 4, then back to 1, and the one
		// second sleep keeps rounds from joining.
		for (float expected : new float[] { 2.0f, 4.0f, 1.0f }) {
			touch(photo, MotionEvent.ACTION_DOWN, 160, 200);
			touch(photo, MotionEvent.ACTION_UP, 160, 200);
			SystemClock.sleep(100);
			touch(photo, MotionEvent.ACTION_DOWN, 160, 200);
			touch(photo, MotionEvent.ACTION_UP, 160, 200);
			Screens.await(() -> Math.abs(photo.getScale() - expected) < 0.01f);
			SystemClock.sleep(1000);
		}
	}

	@Test
	public void aLongPressAfterAPinchDoesNothing() {
		final ImageViewTouch photo = photo(open(Gallery27857_Content.class, 0));
		final int[] longClicks = { 0 };
		// The one-element array lets the lambda count; the listener always returns true.
		photo.setOnLongClickListener(v -> ++longClicks[0] > 0);
		touch(photo, MotionEvent.ACTION_DOWN, 100, 200);
		touch(photo, MotionEvent.ACTION_POINTER_DOWN, 100, 200, 200, 200);
		touch(photo, MotionEvent.ACTION_MOVE, 80, 200, 220, 200);
		final MotionEvent press = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 200, 0);
		// A second pointer is still down and moving here, so this long press is not passed on.
		new ImageViewGestureListener(photo).onLongPress(press);
		assertEquals(0, longClicks[0]);

		// A fresh single-pointer down starts a new gesture, after which the long press reaches the
		// listener.
		touch(photo, MotionEvent.ACTION_DOWN, 100, 200);
		new ImageViewGestureListener(photo).onLongPress(press);
		assertEquals(1, longClicks[0]);
	}

	@Test
	public void aFlingWithoutItsFirstEventIsIgnored() {
		final ImageViewTouch photo = photo(open(Gallery27859_Content.class, 0));
		final MotionEvent up = MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, 200, 0);
		// The fling's first event is null, so onFling returns false.
		assertFalse(new ImageViewGestureListener(photo).onFling(null, up, 900, 0));
	}

	@Test
	public void aPhotoDecodesFromAFileStreamAsFromItsAsset() throws Exception {
		final GalleryContentActivity viewer = open(Gallery27854_Content.class, 0);
		final File file = new File(viewer.getCacheDir(), "photo.jpg");
		// Copies the asset into the cache directory so the same bytes are decoded from a plain
		// file stream.
		Files.write(file.toPath(), Screens.read(viewer.getAssets().open(viewer.assetPath(0))));
		try (InputStream in = new FileInputStream(file)) {
			assertEquals(64, BitmapSampler.decodeSampled(in).getHeight());
		}
	}

	@Test
	public void aTapHidesTitlesAndCaptionsAndTheNextShowsThemAndLaterPagesFollow() {
		final GalleryContentActivity viewer = open(Gallery27858_Content.class, 0);
		// The tap hides text on page 0 and on page 1, which the pager already built; page 2, made
		// after paging, starts hidden too.
		photo(viewer).performClick();
		assertFalse(textShown(viewer, 0));
		assertFalse(textShown(viewer, 1));
		viewer.pager.setCurrentItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(textShown(viewer, 2));
		photo(viewer).performClick();
		assertTrue(textShown(viewer, 2));
	}

	@Test
	public void theShownPhotoIsSharedAndSetAsWallpaperFromItsLongPress() throws Exception {
		for (Class<?> type : Screens.CONTENT) {
			final GalleryContentActivity viewer = open(type, 2);
			final String asset = viewer.assetPath(2);
			photo(viewer).performLongClick();
			Screens.pickMenuItem("Share");
			final Uri stream = Screens.chosen(viewer, Intent.ACTION_SEND).getParcelableExtra(Intent.EXTRA_STREAM);
			// The shared stream must hold byte for byte the asset of the shown photo.
			assertArrayEquals(Screens.read(viewer.getAssets().open(asset)), Screens.read(viewer.getContentResolver().openInputStream(stream)));

			// With checkActivities(true), starting an activity that nothing resolves throws; it is
			// reset to false at the end of each round.
			shadowOf(viewer.getApplication()).checkActivities(true);
			photo(viewer).performLongClick();
			Screens.pickMenuItem("Set as wallpaper");
			assertTrue(viewer.isSettingWallpaper);
			// isSettingWallpaper stays true until this broadcast is handled after the idle, which
			// also shows the success toast.
			viewer.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
			assertFalse(viewer.isSettingWallpaper);
			shadowOf(viewer.getApplication()).checkActivities(false);
		}
	}
}
