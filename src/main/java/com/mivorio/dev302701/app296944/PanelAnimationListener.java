/*
 * Listens to an animation and hides the given view when it ends, using GONE so the view also stops
 * taking layout space; start and repeat do nothing.
 */
package com.mivorio.dev302701.app296944;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides the panel once its slide-out animation has ended.
 */
final class PanelAnimationListener implements Animation.AnimationListener {
	final View panel;

	PanelAnimationListener(View panel) {
		this.panel = panel;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		panel.setVisibility(View.GONE);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
