/*
 * Tints later drawing by pushing a colour onto the Painter in draw and popping it in drawEnd. The
 * constructor stores each channel of the target colour inverted, as 1 minus its 0..1 level. draw
 * scales those stored levels by progress and intensity, then converts them back. The animation
 * never ends by itself, its start and end values are fixed at 1, and interpolation returns the
 * given start or end value unchanged.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Color animation colors the currently active color by color.
 * 
 */
public final class ColorAnimation extends TimedAnimation {
	
	// private fields //
	
	private float alpha;
	private float red;
	private float green;
	private float blue;
	private float intensity;
	
	// public methods //

	public ColorAnimation(ColorConfig config) {
		this(config.getDuration(), config.color, config.intensity);
		setEasing(config.getEasing());
	}

	public ColorAnimation() {
		this(1.0);
	}
	
	public ColorAnimation(double duration) {
		this(duration, 0xFF000000);  // black
	}
	
	public ColorAnimation(double duration, int color) {
		this(duration, color, 1.0f);
	}
	
	public ColorAnimation(double duration, int color, float intensity) {
		super(duration);
		// Storing 1 minus each channel lets draw blend toward the target by scaling: for
		// 0xFF000000, alpha becomes 0 and each colour channel 1.
		alpha = 1.0f - ((color >>> 24) & 0xFF)/255.0f;
		red =	1.0f - ((color >>> 16) & 0xFF)/255.0f;
		green =	1.0f - ((color >>>  8) & 0xFF)/255.0f;
		blue =	1.0f - ((color >>>  0) & 0xFF)/255.0f;
		this.intensity = intensity;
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
		// Without reverse the weight falls as value rises, so the tint starts at the full target
		// and ends untinted; reverse swaps that. With value 0.25, intensity 1 and black, f is 0.75
		// and each colour factor is 1 - 0.75 = 0.25.
		float sign = reverse?value:(1.0f - value);
		float f = sign*intensity;
		canvas.pushTint(argb(1 - alpha*f, 1 - red*f, 1 - green*f, 1 - blue*f));
	}
	
	@Override
	protected void drawEnd(float value, Painter canvas, boolean reverse) {
		// undo it
		canvas.popState();
	}
	
	/**
	 * Packs the colour factors (0..1) into one argb value, the form the painter multiplies into its
	 * colour.
	 */
	private static int argb(float alpha, float red, float green, float blue) {
		// Each factor is scaled by 255, truncated rather than rounded, and masked into its byte,
		// so 0.25 gives 63.
		return (((int)(255f * alpha) << 24) & 0xFF000000) | (((int)(255f * red) << 16) & 0xFF0000) | (((int)(255f * green) << 8) & 0xFF00) | ((int)(255f * blue) & 0xFF);
	}
	
}
