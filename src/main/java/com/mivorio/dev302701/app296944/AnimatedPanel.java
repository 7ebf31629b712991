/*
 * Inflates a layout chosen by a subclass into a panel and adds it to a parent view. When the
 * animation setting allows, it schedules the panel to slide up or down out of sight 20 seconds
 * later. showIn drives the whole path through inflatePanel, which consults canInflate and
 * getLayoutResId before inflating and then hands the view to onViewInflated.
 */
package com.mivorio.dev302701.app296944;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class AnimatedPanel {
    PanelHost host;
    boolean shown = false;

    /**
     * Returns null without inflating when the subclass refuses or no inflater is given; otherwise
     * onViewInflated sees the view before the caller does.
     */
    public View inflatePanel(LayoutInflater inflater) {
        View inflatedPanel;

        int panelLayoutId = getLayoutResId();
        if (!canInflate() || inflater == null) {
            return null;
        }

        // A null root leaves the inflated view without layout parameters, so addView in showIn
        // gives it the parent's defaults.
        inflatedPanel = inflater.inflate(panelLayoutId, null);
        if (null != inflatedPanel) {
            onViewInflated(inflatedPanel);
        }

        return inflatedPanel;
    }

    protected abstract boolean canInflate();

    protected void onAttached(Activity activity) {
    }

    protected void onStart(Activity activity) {
    }

    protected void onStop(Activity activity) {
    }

    protected abstract int getLayoutResId();

    protected abstract boolean onViewInflated(View view);

    /**
     * Returns true whenever a panel was inflated and added, whatever the direction or animation
     * setting, and false only for a null activity or parent or a null inflated panel. The Handler
     * binds to the calling thread's looper, so this must run on a thread that has one.
     */
    public boolean showIn(Activity activity, ViewGroup parent, SlideDirection slideDirection) {
        boolean shown = false;

        if ((null != activity) && (null != parent)) {
            View panel = inflatePanel(activity.getLayoutInflater());

            if (null != panel) {
                parent.addView(panel);
                // After a delay the panel slides out of view in the given direction
                switch (slideDirection) {
                    case UP: {
                        if (AnimationSettings.isAnimationEnabled(activity)) {
                            Handler handler;
                            TranslateAnimation anim;
                            handler = new Handler();
                            float fromYDelta = 0.0f;
                            // Deltas are fractions of the panel's own height, so 0 to -1 moves a
                            // 120-pixel panel up by exactly 120 pixels.
                            float toYDelta = -1.0f;

                            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
                            anim.setDuration(500);
                            // A factor of 1 makes progress follow t squared, so halfway through
                            // the 500 ms the panel has covered a quarter of the distance.
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new PanelAnimationListener(panel));
                            // Posted 20000 ms, that is 20 seconds, after the panel is added, so it
                            // stays fully in place until then.
                            handler.postDelayed(new DelayedAnimationStarter(panel, anim), 20000);

                            shown = true;
                        }

                        break;
                    }
                    case DOWN: {
                        if (AnimationSettings.isAnimationEnabled(activity)) {
                            Handler handler;
                            TranslateAnimation anim;
                            handler = new Handler();
                            float fromYDelta = 0.0f;
                            // A positive delta moves the panel down by its own height instead.
                            float toYDelta = 1.0f;

                            anim = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, fromYDelta, Animation.RELATIVE_TO_SELF, toYDelta);
                            anim.setDuration(500);
                            anim.setInterpolator(new AccelerateInterpolator(1.0f));
                            anim.setAnimationListener(new PanelAnimationListener(panel));
                            handler.postDelayed(new DelayedAnimationStarter(panel, anim), 20000);

                            shown = true;
                        }

                        break;
                    }
                }

                shown = true;
            }
        }

        return shown;
    }
}
