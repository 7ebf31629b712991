/*
 * Robolectric tests of the thumbnail grids and their photo menu across every gallery in
 * Screens.INDEX. They cover decoded thumbnails and the tap that opens the viewer, and setting a
 * wallpaper either through the chooser or directly. They also cover sharing through
 * FileAssetProvider, a device without wallpaper support, and a photo whose file entry is empty.
 * Long presses go through showContextMenuForChild and picks through the menu dialog Screens reads.
 */
package com.mivorio.dev302701.app296944;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GalleryGridTest {

	private static Activity start(Class<?> gallery) {
		return (Activity) Robolectric.buildActivity(gallery.asSubclass(Activity.class)).setup().get();
	}

	private static GridView grid(Activity gallery) {
		return (GridView) gallery.findViewById(R.id.gridview);
	}

	/** Opens the photo menu for the cell at position, as a long press on it does. */
	private static void longPress(Activity gallery, int position) {
		grid(gallery).showContextMenuForChild(grid(gallery).getChildAt(position));
	}

	private static String folder(Activity gallery) {
		final String name = gallery.getClass().getSimpleName();
		// Gives the asset folder from the screen's name: Gallery27855 gives
		// Gallery27855/gallery_296944_302701_27855/, with substring(7) dropping the seven letters
		// of Gallery.
		return name + "/gallery_296944_302701_" + name.substring(7) + "/";
	}

	private static boolean pending(Activity gallery) {
		// Gallery27855 is cast to its own type and the other screens to PhotoScreen, and each is
		// read for its isSettingWallpaper flag.
		return gallery instanceof Gallery27855 ? ((Gallery27855) gallery).isSettingWallpaper : ((PhotoScreen) gallery).isSettingWallpaper;
	}

	@Test
	public void everyGridShowsItsDecodedThumbnailsAndATapOpensItsViewerThere() throws Exception {
		for (Class<?> type : Screens.INDEX) {
			final Activity gallery = start(type);
			final GridView grid = grid(gallery);
			final String[] files = gallery.getResources().getStringArray(gallery.getResources().getIdentifier(
					type.getSimpleName() + "_photo_index_files", "array", gallery.getPackageName()));
			// Every file entry must have a cell, and the grid must lay out all of them as
			// children.
			assertEquals(files.length, grid.getChildCount());
			// 320 px wide, a cell a third of it rounds up to 4 columns of 320 / 4 - 4 px.
			assertEquals(4, grid.getNumColumns());
			for (int i = 0; i < grid.getChildCount(); i++) {
				final ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
				// Thumbnails decode in the background, so each cell is polled until a bitmap is
				// set.
				Screens.await(() -> Screens.bitmap(thumbnail) != null);
				assertEquals(76, thumbnail.getLayoutParams().width);
			}

			// A tap on position 1 must start the matching _Content screen with index_position 1.
			grid.performItemClick(grid.getChildAt(1), 1, 1);
			final Intent viewer = shadowOf(gallery).getNextStartedActivity();
			assertEquals(type.getName() + "_Content", viewer.getComponent().getClassName());
			assertEquals(1, viewer.getIntExtra("index_position", -1));
		}
	}

	@Test
	public void wallpaperCopiesThePhotoUnderANewNameEachTimeAndOffersIt() throws Exception {
		final File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Imagenes De Amor");
		for (Class<?> type : Screens.INDEX) {
			final Activity gallery = start(type);
			// The same photo set twice must land first under wallpaper.jpg and then under
			// wallpaper1.jpg, since the first name is taken by then.
			for (String name : new String[] { "wallpaper.jpg", "wallpaper1.jpg" }) {
				longPress(gallery, 2);
				Screens.pickMenuItem("Set as wallpaper");
				final Intent attach = Screens.chosen(gallery, Intent.ACTION_ATTACH_DATA);
				assertEquals("image/*", attach.getType());
				final File copy = new File(dir, name);
				// Position 2 is the third cell, so the copy must match photo_3.jpg byte for byte.
				assertArrayEquals(Screens.read(gallery.getAssets().open(folder(gallery) + "photo_3.jpg")), Screens.read(new FileInputStream(copy)));
			}
			// When a chooser is found, the request is handed off and never becomes pending.
			assertFalse(pending(gallery));
			// Emptying the folder lets the next gallery start again from wallpaper.jpg.
			for (File file : dir.listFiles()) {
				file.delete();
			}
		}
	}

	@Test
	public void withNoAppForTheChooserTheWallpaperIsSetHereAndTheBroadcastEndsThePendingState() throws Exception {
		for (Class<?> type : Screens.INDEX) {
			final Activity gallery = start(type);
			// Not pending: the broadcast is ignored.
			gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			assertNull(ShadowToast.getLatestToast());

			// checkActivities(true) makes starting an unresolved intent throw
			// ActivityNotFoundException, which sends the request to WallpaperManager.
			shadowOf(gallery.getApplication()).checkActivities(true);
			longPress(gallery, 0);
			Screens.pickMenuItem("Set as wallpaper");
			assertTrue(pending(gallery));
			gallery.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
			shadowOf(Looper.getMainLooper()).idle();
			// The toast comes only from a broadcast that arrives while a request is pending, and
			// that broadcast also ends the pending state.
			assertEquals("Wallpaper set successfully", ShadowToast.getTextOfLatestToast());
			assertFalse(pending(gallery));
			ShadowToast.reset();
			// The toast and the activity check are both reset so the next gallery starts as the
			// first one did.
			shadowOf(gallery.getApplication()).checkActivities(false);
		}
	}

	@Test
	public void shareOffersTheAssetThroughTheProvider() throws Exception {
		for (Class<?> type : Screens.INDEX) {
			final Activity gallery = start(type);
			longPress(gallery, 1);
			Screens.pickMenuItem("Share");
			final Intent send = Screens.chosen(gallery, Intent.ACTION_SEND);
			final Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
			// Position 1 is photo_2.jpg, which is offered by a uri under the provider's authority
			// rather than copied.
			assertEquals("content://com.mivorio.dev302701.app296944.provider.FileAssetProvider/" + folder(gallery) + "photo_2.jpg", stream.toString());
			// Reading the uri back through the content resolver must give the asset's own bytes.
			assertArrayEquals(Screens.read(gallery.getAssets().open(folder(gallery) + "photo_2.jpg")),
					Screens.read(gallery.getContentResolver().openInputStream(stream)));
		}
	}

	@Test
	public void onADeviceWithoutWallpaperSupportTheMenuOnlyShares() {
		// Amazon as the build's manufacturer marks a device without wallpaper support, so only
		// Share is expected.
		ShadowBuild.setManufacturer("Amazon");
		for (Class<?> type : Screens.INDEX) {
			longPress(start(type), 0);
			assertEquals(Arrays.asList("Share"), Screens.menuTitles());
		}
	}

	/** Gallery27855 with an empty entry for its second photo. */
	public static class GalleryWithEmptyEntry extends Gallery27855 {
		{
			themeId = 1;
		}

		@Override
		public Resources getResources() {
			final Resources resources = super.getResources();
			return new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
				@Override
				public String[] getStringArray(int id) {
					final String[] array = resources.getStringArray(id);
					// Only the photo files array is altered; blanking the second entry makes photo
					// 2 have no file.
					if (id == R.array.Gallery27855_photo_files) {
						array[1] = "";
					}
					return array;
				}
			};
		}
	}

	@Test
	public void aPhotoWithAnEmptyFileEntryIsNeitherSharedNorSetAsWallpaper() {
		final Activity gallery = start(GalleryWithEmptyEntry.class);
		for (String item : new String[] { "Set as wallpaper", "Share" }) {
			longPress(gallery, 1);
			Screens.pickMenuItem(item);
			// For both items, an empty entry must start nothing.
			assertNull(shadowOf(gallery).getNextStartedActivity());
		}
	}
}
