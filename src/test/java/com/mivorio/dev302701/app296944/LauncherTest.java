/*
 * Robolectric tests of the launcher list: each gallery row with its title and loaded thumbnail,
 * and the tap that opens a gallery. They also cover the adapter's thumbnail cache, the tag check
 * that keeps a late load off a recycled row, and the release of the loader when the launcher is
 * destroyed. Thumbnails load in the background, so the tests poll through Screens.await before
 * reading them.
 */
package com.mivorio.dev302701.app296944;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {

	private static ImageView thumbnail(ListView list, int row) {
		return (ImageView) list.getChildAt(row).findViewById(R.id.dashboard_thumbnail);
	}

	@Test
	public void listsEveryGalleryWithItsThumbnailAndOpensTheTappedOne() throws Exception {
		final DashboardActivity launcher = Robolectric.buildActivity(DashboardActivity.class).setup().get();
		final ListView list = launcher.getListView();
		final String[] titles = launcher.getResources().getStringArray(R.array.activity_titles);
		// The adapter must count every title, though only the rows laid out as children are
		// checked.
		assertEquals(titles.length, list.getAdapter().getCount());
		for (int row = 0; row < list.getChildCount(); row++) {
			final int shown = row;
			assertEquals(titles[row], ((TextView) list.getChildAt(row).findViewById(R.id.dashboard_title)).getText());
			Screens.await(() -> Screens.bitmap(thumbnail(list, shown)) != null);
			// 96 px is the width each loaded thumbnail is expected to have.
			assertEquals(96, Screens.bitmap(thumbnail(list, row)).getWidth());
		}

		list.performItemClick(list.getChildAt(2), 2, 2);
		assertEquals(Gallery27856.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void aCachedThumbnailIsSetAtOnceAndALateLoadLeavesARecycledRowAlone() throws Exception {
		final DashboardAdapter adapter = new DashboardAdapter(RuntimeEnvironment.getApplication());
		final FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
		final ImageView first = (ImageView) adapter.getView(0, null, parent).findViewById(R.id.dashboard_thumbnail);
		Screens.await(() -> Screens.bitmap(first) != null);

		// Row 0 is cached now: a new row for it gets the same drawable without a load.
		final ImageView again = (ImageView) adapter.getView(0, null, parent).findViewById(R.id.dashboard_thumbnail);
		// The same drawable object, not just an equal one, shows the second row came from the
		// cache; a null tag shows that no load was queued.
		assertSame(first.getDrawable(), again.getDrawable());
		assertNull(again.getTag());

		// A row recycled for position 1 before position 5's load arrives keeps waiting for 1.
		final ImageView recycled = (ImageView) adapter.getView(5, null, parent).findViewById(R.id.dashboard_thumbnail);
		// Retagging the row with 1 mimics recycling, so position 5's callback finds a different
		// tag and must leave the view alone.
		recycled.setTag(1);
		// The sleep gives the background load time to finish before the main looper runs its
		// delivery.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(Screens.bitmap(recycled));
		assertEquals(1, recycled.getTag());
	}

	@Test
	public void destroyingTheLauncherReleasesTheLoader() throws Exception {
		final ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
		final DashboardActivity launcher = controller.get();
		final ListView list = launcher.getListView();
		Screens.await(() -> Screens.bitmap(thumbnail(list, 0)) != null);
		final DashboardAdapter adapter = (DashboardAdapter) list.getAdapter();
		// Destroying the launcher must clear the adapter's cache, which the next row shows by
		// waiting on a new load.
		controller.pause().stop().destroy();
		// With the cache cleared, a new row has no thumbnail until it is loaded again.
		final ImageView row = (ImageView) adapter.getView(0, null, new FrameLayout(launcher)).findViewById(R.id.dashboard_thumbnail);
		assertNull(Screens.bitmap(row));
		// A non-null tag means the row is queued for a load instead of being filled from the
		// cache.
		assertNotNull(row.getTag());
	}
}
