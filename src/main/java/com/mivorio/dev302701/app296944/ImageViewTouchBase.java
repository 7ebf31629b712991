package com.mivorio.dev302701.app296944;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * An ImageView that fits one bitmap into its bounds and zooms and pans it on top of that fit. A
 * bitmap given before the view is laid out is set once it is.
 */
public class ImageViewTouchBase extends ImageView {
	/** Runs the zoom and pan animations, one step a message. */
	final Handler animationHandler = new Handler();
	/** Fits the bitmap, turned by its rotation, into the view. */
	private final Matrix baseMatrix = new Matrix();
	/** The zoom and pan on top of the fit. */
	private final Matrix suppMatrix = new Matrix();
	private final float[] matrixValues = new float[9];
	private ViewState state = null;
	private Runnable pendingImage = null;
	private float maxZoom = 1.0f;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
	}

	/** Shows the bitmap turned by rotation degrees, fitted and unzoomed; animate fades it in. */
	public void setImage(Bitmap bitmap, int rotation, boolean animate) {
		if (getWidth() <= 0) {
			pendingImage = new ImageSetRunnable(this, new ViewState(bitmap, rotation), animate);
			return;
		}
		state = new ViewState(bitmap, rotation);
		setImageBitmap(bitmap);
		suppMatrix.reset();
		fitToView();
		if (animate) {
			startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (pendingImage != null) {
			animationHandler.post(pendingImage);
			pendingImage = null;
		} else if (changed && state != null) {
			fitToView();
		}
	}

	private void fitToView() {
		final Bitmap bitmap = state.image;
		final boolean turned = (state.getRotation() / 90) % 2 != 0;
		final float width = turned ? bitmap.getHeight() : bitmap.getWidth();
		final float height = turned ? bitmap.getWidth() : bitmap.getHeight();
		final float fit = Math.min(getWidth() / width, getHeight() / height);
		baseMatrix.reset();
		baseMatrix.postTranslate(-bitmap.getWidth() / 2.0f, -bitmap.getHeight() / 2.0f);
		baseMatrix.postRotate(state.getRotation());
		baseMatrix.postScale(fit, fit);
		baseMatrix.postTranslate(getWidth() / 2.0f, getHeight() / 2.0f);
		// Four times the fit, or four times the bitmap's own pixels where it was fitted smaller.
		maxZoom = 4.0f * Math.max(1.0f, 1.0f / fit);
		setImageMatrix(getDisplayMatrix());
	}

	private Matrix getDisplayMatrix() {
		final Matrix matrix = new Matrix(baseMatrix);
		matrix.postConcat(suppMatrix);
		return matrix;
	}

	/** The zoom over the fit: 1 when fitted. */
	public float getScale() {
		suppMatrix.getValues(matrixValues);
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	/** Zooms to scale, at most getMaxZoom(), about the point (centerX, centerY), kept in bounds. */
	void zoomTo(float scale, float centerX, float centerY) {
		final float delta = Math.min(scale, maxZoom) / getScale();
		suppMatrix.postScale(delta, delta, centerX, centerY);
		moveBy(0.0f, 0.0f);
	}

	/** Moves the image, past its edges too. */
	void panBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getDisplayMatrix());
	}

	/** Moves the image, then back inside the view as far as getCenterRect asks. */
	void moveBy(float dx, float dy) {
		panBy(dx, dy);
		final RectF center = getCenterRect();
		panBy(center.left, center.top);
	}

	/**
	 * The move, in left and top, that brings the image back in bounds: a side smaller than the view
	 * is centred on it, a larger one leaves no gap at its edges. Zero without an image.
	 */
	RectF getCenterRect() {
		final RectF center = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
		if (state != null) {
			final RectF rect = getImageRect();
			center.left = offset(rect.left, rect.right, getWidth());
			center.top = offset(rect.top, rect.bottom, getHeight());
		}
		return center;
	}

	/**
	 * True while the image reaches past the view's edge that way, so a pager holding the view
	 * leaves the drag to it rather than turning the page.
	 */
	@Override
	public boolean canScrollHorizontally(int direction) {
		if (state == null) {
			return false;
		}
		final RectF rect = getImageRect();
		return direction < 0 ? rect.left < 0.0f : rect.right > getWidth();
	}

	private RectF getImageRect() {
		final RectF rect = new RectF(0.0f, 0.0f, state.image.getWidth(), state.image.getHeight());
		getDisplayMatrix().mapRect(rect);
		return rect;
	}

	private static float offset(float start, float end, float size) {
		if (end - start < size) {
			return (size - (end - start)) / 2.0f - start;
		}
		if (start > 0.0f) {
			return -start;
		}
		return end < size ? size - end : 0.0f;
	}
}
