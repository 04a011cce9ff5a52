/*
 * Turns the time values passed to update into a 0..1 fraction, eases it into value, and hands that
 * value to subclass hooks for values and drawing. start arms the clock, and the first update after
 * it fixes the start time. Before start, and after stop or completion, the fraction is 1, so the
 * hooks see the end state.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A timed animation.
 * 
 */
public abstract class TimedAnimation extends AbstractAnimation {
	
	// private fields //
	
	private double duration;
	private Easing easing;
	private boolean running;
	/**
	 * Linear progress, which is 1 whenever the animation is idle; value holds the eased form that
	 * the hooks receive.
	 */
	private float fraction;
	private float value;
	private float positionX;
	private float positionY;
	private boolean startPending; 
	private double startTime; 
	
	// protected methods //
	
	protected TimedAnimation(double duration) {
		this.duration = duration;
		this.easing = Easing.LINEAR;
		running = false;
		fraction = 1.0f;
		value = easing.apply(fraction);
		positionX = 0.0f;
		positionY = 0.0f;
		startPending = false;
		startTime = 0.0;
	}
	
	/**
	 * Set the easing to use based on a parameter between 0 and 1 (as passed to the apply method).
	 */
	public void setEasing(Easing easing) {
		this.easing = easing;
	}
	
	protected abstract boolean hasEnded(float value);
	
	protected abstract float valueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y, 
			float endX, float endY, boolean reverse);

	protected abstract float reverseValueAt(float value, float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y, 
			float endX, float endY, boolean reverse);

	protected abstract float getStartValue(float value, boolean reverse);
	
	protected abstract float getEndValue(float value, boolean reverse);
	
	protected abstract void draw(float value, Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse);

	protected abstract void drawEnd(float value, Painter canvas, boolean reverse);

	// public methods //
	
	@Override
	public final void start() {
		running = true;
		fraction = 0.0f;
		value = easing.apply(fraction);
		startPending = true; // delay start of time to first update time value
	}
	
	@Override
	public final boolean update(double time) {
		if (startPending) {
			startPending = false;
			startTime = time;
		}
		
		// determine fraction
		double elapsed = time - startTime;
		// A zero duration ends on the first update. Without this check, elapsed 0 divided by 0
		// gives NaN, which fails the >= 1 test, so the animation would never finish.
		if (duration == 0) { 
			fraction = 1.0f; // no time takes no time for any definition ever!
		} else {
			// For example, duration 2.0, start time 10.0 and time 11.5 give a fraction of 0.75.
			fraction = (float) (elapsed / duration);
		}

		// clamp and stop once complete
		if (fraction >= 1) {
			fraction = 1.0f;
			running = false;					
		}
		
		// calculate value based on easing
		this.value = easing.apply(this.fraction);

		// The return value comes from the subclass's hasEnded, not from running. ColorAnimation,
		// FadeAnimation and FrameAnimation always return false, so callers should watch isRunning
		// instead.
		return hasEnded(value);
	}
	
	@Override
	public final boolean isRunning() {
		return running;
	}
	
	@Override
	public final void stop() {
		running = false;
		fraction = 1.0f;
		// Stopping jumps to the end state, so a later draw shows the finished look rather than the
		// last intermediate one.
		value = easing.apply(fraction);
	}

	@Override
	public void setPosition(float startX, float startY) {
		this.positionX = startX;
		this.positionY = startY;
	}
	
	public float getX() {
		return positionX;
	}

	public float getY() {
		return positionY;
	}

	@Override
	public final float valueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return valueAt(value, startValue, endValue, startX, startY, ctrl1X, ctrl1Y, endX, endY, reverse);
	}

	@Override
	public final float reverseValueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return reverseValueAt(value, startValue, endValue, startX, startY, ctrl1X, ctrl1Y, endX, endY, reverse);
	}
	
	@Override
	public final float valueAtTime(boolean reverse) {
		return getStartValue(value, reverse);
	}
	
	@Override
	public final float reverseValueAtTime(boolean reverse) {
		return getEndValue(value, reverse);
	}

	@Override
	public final void draw(Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse) {
		// Both draw forms pass the eased value left by the last update, start or stop; nothing is
		// recomputed from time here.
		draw(value, canvas, originX, originY, minX, buffer, maxX, maxY, reverse);
	}

	@Override
	public final void draw(Painter canvas, boolean reverse) {
		drawEnd(value, canvas, reverse);
	}
	
}
