package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.util.Log;

/**
 * Stand-in for an analytics service: it sends nothing anywhere and only logs the screen shown.
 */
final class AnalyticsTracker {

	static void trackActivity(Activity activity) {
		Log.i("AnalyticsTracker", "screen: " + activity.getClass().getSimpleName());
	}
}
