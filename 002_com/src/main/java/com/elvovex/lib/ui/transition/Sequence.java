/*
 * Runs its children one after another and tracks the active one in current. start begins the first
 * child. Each update passes time to the active child and, once that child stops running, starts
 * the next. After the last child stops, the sequence stops and current resets to 0. Value queries
 * and draws go only to the active child.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * A sequence of animations.
 * 
 */
public final class Sequence extends CompositeAnimation {

	private boolean running = false;
	/**
	 * Index of the active child. It stays in range because running past the last child resets it
	 * to 0.
	 */
	private int current = 0;
	
	// public methods //

	public Sequence(Animation... children) {
		super(children);
	}
	
	@Override
	public final void start() {
		running = true;
		current = 0;
		// An empty sequence throws ArrayIndexOutOfBoundsException here, because there is no child
		// at index 0.
		children[current].start();
	}
	
	@Override
	public final boolean update(double time) {
		boolean result = children[current].update(time);
		// The next child is started within this same update, but it only receives time on the
		// following call.
		if (!children[current].isRunning()) {
			current++;
			if (current >= children.length) {
				running = false;
				current = 0;
			} else {
				children[current].start();
			}
		}
		// The result is the active child's own end report, not whether the whole sequence has
		// finished; isRunning gives that.
		return result;
	}
	
	@Override
	public final boolean isRunning() {
		return running;
	}
	
	@Override
	public final void stop() {
		children[current].stop();
		running = false;
		current = 0;
	}

	@Override
	public void setPosition(float startX, float startY) {
		for (int i = 0; i < children.length; i++) {
			children[i].setPosition(startX, startY);
		}
	}
	
	@Override
	public float valueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return children[current].valueAt(startValue, endValue, startX, startY, ctrl1X, ctrl1Y, endX, endY, reverse);
	}

	@Override
	public float reverseValueAt(float startValue, float endValue, float startX, float startY, float ctrl1X, float ctrl1Y,
			float endX, float endY, boolean reverse) {
		return children[current].reverseValueAt(startValue, endValue, startX, startY, ctrl1X, ctrl1Y, endX, endY, reverse);
	}
	
	@Override
	public final float valueAtTime(boolean reverse) {
		return children[current].valueAtTime(reverse);
	}
	
	@Override
	public final float reverseValueAtTime(boolean reverse) {
		return children[current].reverseValueAtTime(reverse);
	}

	@Override
	public void draw(Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY, boolean reverse) {
		children[current].draw(canvas, originX, originY, minX, buffer, maxX, maxY, reverse);
	}

	@Override
	public void draw(Painter canvas, boolean reverse) {
		children[current].draw(canvas, reverse);
	}

}
