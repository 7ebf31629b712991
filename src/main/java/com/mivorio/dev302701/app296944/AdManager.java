package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for an ad service: it fetches and shows no real ads. attachAds puts a placeholder
 * panel with the word "Ad" at the foot of the screen's content layout, and the lifecycle calls
 * that a real ad service would need do nothing here.
 */
final class AdManager {

	static void attachAds(Activity activity, LinearLayout contentLayout) {
		new PlaceholderAdPanel().showIn(activity, contentLayout, SlideDirection.DOWN);
	}

	static void onActivityDestroy(Activity activity) {
	}

	static void onActivityPause(Activity activity) {
	}

	static void onActivityResume(Activity activity) {
	}

	static void onBackPressed(Activity activity) {
	}

	static void onPause() {
	}

	static void onStart() {
	}

	static void onStop() {
	}

	/** The placeholder ad: the solid bar of R.layout.ad_panel. */
	static final class PlaceholderAdPanel extends AnimatedPanel {
		@Override
		protected boolean canInflate() {
			return true;
		}

		@Override
		protected int getLayoutResId() {
			return R.layout.ad_panel;
		}

		@Override
		protected boolean onViewInflated(View view) {
			return true;
		}
	}
}
