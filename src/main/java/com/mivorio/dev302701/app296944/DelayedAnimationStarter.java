package com.mivorio.dev302701.app296944;

import android.view.View;
import android.view.animation.Animation;

/**
 * Posted with a delay, then starts the panel's slide-out animation.
 */
final class DelayedAnimationStarter implements Runnable {
	final View panel;
	final Animation animation;

	DelayedAnimationStarter(View panel, Animation animation) {
		this.panel = panel;
		this.animation = animation;
	}

	@Override
	public final void run() {
		panel.startAnimation(animation);
	}
}
