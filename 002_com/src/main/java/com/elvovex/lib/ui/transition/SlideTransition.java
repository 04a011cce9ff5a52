/*
 * Moves an object along one compass direction. valueAt gives the x and reverseValueAt gives the y
 * for a time, and draw translates the painter by a matching offset plus getX and getY. The offset
 * is scaled by one minus the progress, so it falls from full at progress 0 to nothing at 1;
 * reverse runs the progress backwards. Only the axis of the chosen direction moves, the other
 * returns its start coordinate, and both scale values stay 1.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.a.e.layout.CompassDirection;

/**
 * Slide transition of an object into the specified direction. 
 */
public final class SlideTransition extends TimedAnimation {

	/**
	 * The direction of the slide.
	 */
	private CompassDirection direction;
	
	public SlideTransition(SlideTransitionFactory f) {
		// Duration, direction and easing come from the factory; its direction field is read
		// directly within the package.
		this(f.getDuration(), f.direction);
		this.setEasing(f.getEasing());
	}
	
	public SlideTransition() {
		this(1);
	}

	public SlideTransition(double duration) {
		this(duration, CompassDirection.NORTH);
	}
	
	public SlideTransition(double duration, CompassDirection direction) {
		super(duration);
		this.direction = direction;
	}
	
	/**
	 * Returns the progression in the given direction, i.e. if slide out re-converts time back.
	 */
	private float directedProgress(float time, boolean reverse) {
		// With reverse the progress runs from 1 down to 0. For example, time 0.25 gives 0.75, so
		// the offset grows instead of shrinking.
		if (reverse) {
			return 1 - time;
		} else {
			return time;
		}
	}
	
	@Override
	protected boolean hasEnded(float time) {
		return false;
	}

	@Override
	protected float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		switch (this.direction) {
		  case WEST:
			  // For WEST, at progress 0.5 with width 100 and extra 20, the offset is 0.5 × 120 =
			  // 60, giving startX + 60 + getX().
			  return startX + (1 - directedProgress(time, reverse)) * (width + extra) + this.getX();
		  case EAST:
			  // EAST scales the distance x minus width and subtracts it from startX. At progress 1
			  // every direction gives its start coordinate plus the extra offset.
			  return startX - (1 - directedProgress(time, reverse)) * ((x) - (width)) + this.getX();
		  case NORTH:
		  case SOUTH:
		  	return startX;
		  default: 
			  // Any other direction value throws, here and in the two other switch statements.
			  throw new RuntimeException("Direction not implemented: " + this.direction);		  
		}
	}

	@Override
	protected float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, float extraY, boolean reverse) {
		switch (this.direction) {
		  case WEST:
		  case EAST:
		  	return startY;
		  case NORTH:
			  // NORTH uses height plus extraY. At progress 0.25 with height 40 and extraY 0, this
			  // gives startY + 30 + getY().
			  return startY + (1 - directedProgress(time, reverse)) * (height + extraY) + this.getY();
		  case SOUTH:
			  return startY - (1 - directedProgress(time, reverse)) * ((y) - (height)) + this.getY();
		  default: 
			  throw new RuntimeException("Direction not implemented: " + this.direction);		  
		}	
	}
	
	@Override
	protected float getStartValue(float startTime, boolean reverse) {
		return 1; // no scaling
	}
	
	@Override
	protected float getEndValue(float endTime, boolean reverse) {
		return 1; // no scaling
	}

	
	@Override
	protected void draw(float time, Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		switch (this.direction) {
		  case NORTH:
			  // The painter shift uses its own distances. For NORTH with y 10, height 40 and
			  // progress 0.5, northY is -(0.5 × 50) = -25.
			  float northY = -(1 - directedProgress(time, reverse)) * (y + height);
			  canvas.translate(0 + this.getX(), northY + this.getY());
			  break;
		  case EAST:
			  // EAST and SOUTH shift by the remaining part of the start coordinate minus the
			  // target coordinate.
			  float eastX = (1 - directedProgress(time, reverse)) * (startX - x);
			  canvas.translate(eastX + this.getX(), 0 + this.getY());
			  break;
		  case SOUTH:
			  float southY = (1 - directedProgress(time, reverse)) * (startY - y);
			  canvas.translate(0 + this.getX(), southY + this.getY());
			  break;
		  case WEST:
			  float westX = -(1 - directedProgress(time, reverse)) * (x + width);
			  canvas.translate(westX + this.getX(), 0 + this.getY());
			  break;
		  default: 
			  throw new RuntimeException("Direction not implemented: " + this.direction);		  
		}
	}
	
	@Override
	protected void drawEnd(float time, Painter canvas, boolean reverse) {
	  // A single finish follows the single translate that draw applies; ScaleTransition's centred
	  // case calls finish twice.
	  canvas.finish();
	}
	
}
