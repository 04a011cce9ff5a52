/*
 * Supplies shared Animation behaviour by wrapping this object in other types. Reversal and
 * repetition go through ReverseEffect and RepeatEffect, and the two-way helpers chain the original
 * with its reversed wrapper in a Sequence. The start and end values and the short draw overloads
 * forward to their full forms with reverse set to false.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * This abstract animation implements common functions.
 * 
 */
public abstract class AbstractAnimation implements Animation {
	
	// public methods //
	
	public final Animation reversed() {
		return new ReverseEffect(this);
	}
	
	public Animation copy() {
		return new RepeatEffect(this);
	}

	@Override
	public Animation repeat(int number) {
		return new RepeatEffect(this, number);
	}
	
	@Override
	public Animation startCopy() {
		Animation copy = copy();
		copy.start();
		return copy;
	}
	
	public final Animation thenReverse() {
		// Plays forward, then the reversed wrapper; both parts refer to this same instance.
		return new Sequence(this, reversed());
	}
	
	public final Animation reverseThen() {
		return new Sequence(reversed(), this);
	}

	@Override
	public final float getStartValue() {
		return valueAtTime(false);
	}

	@Override
	public final float getEndValue() {
		return reverseValueAtTime(false);
	}

	/** The default implementation to draw using the canvas. */
	@Override
	public void draw(Painter canvas, float originX, float originY, float minX, float buffer, float maxX, float maxY) {
		draw(canvas, originX, originY, minX, buffer, maxX, maxY, false);
	}
	
	/** The default implementation to draw using the canvas. */
	@Override
	public void draw(Painter canvas) {
		draw(canvas, false);
	}

}
