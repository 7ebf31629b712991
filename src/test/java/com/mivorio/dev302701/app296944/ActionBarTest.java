/*
 * Robolectric tests of what the gallery screens share in their action bar: list navigation between
 * galleries, the index each listed screen gets, the Home and About items, and the ad panel's
 * slide-out timer. Each screen is run through setup, which takes it to resumed. Results are read
 * back through shadows of the started intents, the dialogs and the main looper.
 */
package com.mivorio.dev302701.app296944;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.app.SherlockFragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {
	/**
	 * The screens the menu and ad tests run on; actionBar handles both Sherlock activity types
	 * they may extend.
	 */
	private static final Class<?>[] MENU_SCREENS = { Gallery27855.class, Gallery27859.class, Gallery27856_Content.class };

	private static Activity start(Class<?> screen) {
		return (Activity) Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup().get();
	}

	private static ActionBar actionBar(Activity screen) {
		return screen instanceof SherlockActivity ? ((SherlockActivity) screen).getSupportActionBar()
				: ((SherlockFragmentActivity) screen).getSupportActionBar();
	}

	private static View adPanel(Activity screen) {
		final LinearLayout content = (LinearLayout) screen.findViewById(R.id.contentLayout);
		// The ad panel is taken to be the last child of the content layout.
		return content.getChildAt(content.getChildCount() - 1);
	}

	@Test
	public void pickingAnotherGalleryInTheListOpensItAndPickingTheCurrentOneDoesNothing() {
		for (Class<?> gallery : new Class<?>[] { Gallery27855.class, Gallery27857.class }) {
			final Activity screen = start(gallery);
			// Position 4 in the navigation list must open Gallery27858, the screen the assertion
			// expects.
			actionBar(screen).setSelectedNavigationItem(4);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(Gallery27858.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
			// Robolectric's spinner reports a set selection twice; a pick in the list reports it once.
			shadowOf(screen).clearNextStartedActivities();

			final int current = ActionBarHelper.getActivityIndex(screen);
			// Calling the listener directly with the screen's own index reports one single pick,
			// and that pick must start nothing.
			new ActionBarNavigationListener(screen, current, actionBar(screen)).onNavigationItemSelected(current, current);
			assertNull(shadowOf(screen).getNextStartedActivity());
		}
	}

	@Test
	public void onlyListedScreensHaveAnIndex() {
		assertEquals(3, ActionBarHelper.getActivityIndex(start(Gallery27857.class)));
		// A _Content viewer is not in the navigation list, so its index is -1.
		assertEquals(-1, ActionBarHelper.getActivityIndex(start(Gallery27857_Content.class)));
	}

	@Test
	public void homeGoesToTheLauncherAndAboutShowsTheAppsName() {
		for (Class<?> type : MENU_SCREENS) {
			final Activity screen = start(type);
			shadowOf(screen).clickMenuItem(android.R.id.home);
			final Intent home = shadowOf(screen).getNextStartedActivity();
			assertEquals(DashboardActivity.class.getName(), home.getComponent().getClassName());
			// Masking with CLEAR_TOP checks only that flag, whatever other flags the Home intent
			// carries.
			assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);

			shadowOf(screen).clickMenuItem(R.id.about);
			assertEquals("Colour Galleries", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle());
		}
	}

	@Test
	public void theAdPanelSlidesAwayAfterTwentySeconds() {
		for (Class<?> type : MENU_SCREENS) {
			final View ad = adPanel(start(type));
			assertEquals("Ad", ((TextView) ad).getText().toString());
			// At 19 seconds the panel is still shown; by 21 seconds the 20-second timer and the
			// slide-out have run, and the panel is GONE.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
			assertEquals(View.VISIBLE, ad.getVisibility());
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			assertEquals(View.GONE, ad.getVisibility());
		}
	}

	@Test
	public void withAnimationsOffTheAdPanelStays() {
		// A transition scale of 0 turns animations off, and then the panel is neither animated nor
		// hidden, even after 30 seconds.
		Settings.System.putFloat(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 0.0f);
		final View ad = adPanel(start(Gallery27854.class));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
		assertEquals(View.VISIBLE, ad.getVisibility());
		assertNull(ad.getAnimation());
	}
}
