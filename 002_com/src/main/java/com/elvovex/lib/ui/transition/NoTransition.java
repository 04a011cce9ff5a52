/*
 * Describes a transition that changes nothing. It passes a duration of 0 to TimedAnimation, keeps
 * the start coordinates, reports 1.0 at both ends and draws nothing.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Instant transition of an object without any animation.
 */
public final class NoTransition extends TimedAnimation {

	public NoTransition() {
		super(0);
	}
	
	@Override
	protected boolean hasEnded(float time) {
		return false;
	}

	@Override
	protected float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		// The horizontal value stays at startX for every time, so the object is never moved
		// sideways.
		return startX;
	}

	@Override
	protected float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		// The vertical value stays at startY in the same way.
		return startY;
	}
	
	@Override
	protected float getStartValue(float startTime, boolean reverse) {
		// Start and end values are both 1.0, the neutral value SlideTransition also returns for no
		// scaling.
		return 1.0f;
	}
	
	@Override
	protected float getEndValue(float endTime, boolean reverse) {
		return 1.0f;
	}

	@Override
	protected void draw(float time, Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		// nothing
	}
	
	@Override
	protected void drawEnd(float time, Painter canvas, boolean reverse) {
	 // nothing
	}
	
}
