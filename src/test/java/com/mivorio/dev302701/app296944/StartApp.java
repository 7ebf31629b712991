/*
 * Resolves the package's launch intent, starts that activity, then prints its title and short
 * class name followed by one line per row of its android.R.id.list adapter, giving the thumbnail
 * size, title and subtitle.
 */
package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host: Robolectric launches the manifest's launcher activity, and this
 * prints what it shows. Run with: mvn -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() throws Exception {
		// The activity comes from the package manager, so the test follows whichever activity the
		// manifest marks as launcher.
		final Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		// setup() runs create, start and resume, so the list and its adapter exist before they are
		// read.
		final Activity launcher = Robolectric.buildActivity(
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
		final ListView list = (ListView) launcher.findViewById(android.R.id.list);
		System.out.println("\n" + launcher.getTitle() + " (" + launch.getComponent().getShortClassName() + ")");
		for (int row = 0; row < list.getAdapter().getCount(); row++) {
			final android.view.View view = list.getAdapter().getView(row, null, list);
			final ImageView thumbnail = (ImageView) view.findViewById(R.id.dashboard_thumbnail);
			// Each row is built fresh with no recycled view, and its thumbnail may not hold a
			// bitmap yet, so the size is read only after Screens.await sees one.
			Screens.await(() -> Screens.bitmap(thumbnail) != null);
			System.out.println("  [" + Screens.bitmap(thumbnail).getWidth() + "x" + Screens.bitmap(thumbnail).getHeight() + " thumbnail] "
					+ ((TextView) view.findViewById(R.id.dashboard_title)).getText() + ": "
					+ ((TextView) view.findViewById(R.id.dashboard_subtitle)).getText());
		}
	}
}
