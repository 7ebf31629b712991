package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.provider.Settings;

final class AnimationSettings {

	/**
	 * False when the system's transition animation scale is 0, as when animations are turned off.
	 */
	static boolean isAnimationEnabled(Activity activity) {
		return Settings.System.getFloat(activity.getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 1.0f) != 0.0f;
	}
}
