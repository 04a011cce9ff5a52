/*
 * Derives width, height and centre point from the four edge values that subclasses supply, so a
 * box with left 2 and right 10 has width 8 and centre x 6.
 */
package com.elvovex.lib.boot.bitmap;

public abstract class AbstractBounds implements Bounds {

	protected AbstractBounds() {
	}

	@Override
	public final float getWidth() {
		return this.getRight() - this.getLeft();
	}

	@Override
	public final float getHeight() {
		return this.getBottom() - this.getTop();
	}
	
	public final float getCenterX() {
		return (this.getLeft() + this.getRight()) / 2f;
	}

	public final float getCenterY() {
		return (this.getTop() + this.getBottom()) / 2f;
	}

}
