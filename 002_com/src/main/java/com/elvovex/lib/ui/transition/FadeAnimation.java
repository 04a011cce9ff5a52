/*
 * Fades later drawing by pushing an opacity onto the Painter in draw and popping it in drawEnd.
 * The opacity follows the eased progress value. The animation never ends by itself, and its start,
 * end and interpolated values are fixed.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Fade animation fades the currently active color by transparency.
 * 
 */
public final class FadeAnimation extends TimedAnimation {
	
	// public methods //

	public FadeAnimation(FadeConfig config) {
		// Takes both the duration and the easing from the configuration.
		this(config.getDuration());
		setEasing(config.getEasing());
	}
	
	public FadeAnimation() {
		this(1.0);
	}

	public FadeAnimation(double duration) {
		super(duration);
	}

	@Override
	protected boolean hasEnded(float value) {
		// never finishing by itself
		return false;
	}

	@Override
	protected float valueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return startValue;
	}

	@Override
	protected float reverseValueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return endValue;
	}
	
	@Override
	protected float getStartValue(float value, boolean reverse) {
		return 1.0f;
	}
	
	@Override
	protected float getEndValue(float value, boolean reverse) {
		return 1.0f;
	}
	
	@Override
	protected void draw(float value, Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse) {
		// Without reverse the opacity rises with progress, from 0 at the start to 1 at the end.
		// Reverse inverts it, so value 0.3 gives 0.7.
		float alpha = reverse?(1.0f - value):value;
		canvas.pushAlpha(alpha);
	}
	
	/**
	 * Pops the opacity that draw pushed onto the painter.
	 */
	@Override
	protected void drawEnd(float value, Painter canvas, boolean reverse) {
		// undo it
		canvas.popState();
	}
	
}
