/*
 * Runs two animations side by side. start, stop, update and setPosition go to both children, while
 * value and draw calls pick one child by the reverse flag: the first going forward, the second in
 * reverse. The running flag is set by start and cleared by stop. It is recomputed from both
 * children after each update, so it stays true while either child still runs.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Combining multiple effect into one to run contemporary.
 */
public final class ParallelEffect extends AbstractAnimation {

	/**
	 * The first transition
	 */
	private Animation first;

	/**
	 * The second transition
	 */
	private Animation second;
		
	/**
	 * Whether the effect is running.
	 */
	private boolean running = false;

	public ParallelEffect(Animation first, Animation second) {
		this.first = first;
		this.second = second;
	}	
	
	@Override
	public final void start() {
	  running = true;
	  first.start();
	  second.start();
	}
	
	@Override
	public final boolean update(double deltaMs) {
		// ended becomes true when either child reports an end on this tick. Both children are
		// always updated, so neither misses a tick.
		boolean ended = false;
	  if (first.update(deltaMs)) {
	  	ended = true;
	  }
	  if (second.update(deltaMs)) {
	  	ended = true;
	  }
	  
	  // Recomputed after both updates, so the combined effect keeps running until the slower child
	  // stops.
	  running = first.isRunning() || second.isRunning();
	  return ended;
	}

	@Override
	public final boolean isRunning() {
		return running;
	}

	@Override
	public final void stop() {
	  first.stop();
	  second.stop();
	  running = false;
	}
	
	@Override
  public void setPosition(float x, float y) {
	  first.setPosition(x, y);
	  second.setPosition(x, y);
  }

	@Override
	public float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		// Forward requests go to the first child and reverse requests to the second, with the
		// reverse flag passed on unchanged.
		if (reverse) {
			return second.valueAt(time, startX, startY, x, y, width, height, extra, reverse);
		} else {
		  return first.valueAt(time, startX, startY, x, y, width, height, extra, reverse);
		}
	}
	
	@Override
	public float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		if (reverse) {
			return second.reverseValueAt(time, startX, startY, x, y, width, height, extra, reverse);
		} else {
	    return first.reverseValueAt(time, startX, startY, x, y, width, height, extra, reverse);	
		}
	}
	
	@Override
	public final float valueAtTime(boolean reverse) {
		// The reverse flag only selects the child here; getStartValue and getEndValue take no
		// direction.
		if (reverse) {
			return second.getStartValue();
		} else {
			return first.getStartValue();
		}
	}
	
	@Override
	public final float reverseValueAtTime(boolean reverse) {
		if (reverse) {
			return second.getEndValue();
		} else {
			return first.getEndValue();
		}
	}
	
	@Override
	public void draw(Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		if (reverse) {
  		// The child draws with false, so reverse decides which child is drawn but not the
  		// direction it draws in.
  		second.draw(canvas, startX, startY, x, y, width, height, false); // use regular effect in reverse
		} else {
		  first.draw(canvas, startX, startY, x, y, width, height, false);
		}
	}

	@Override
	public void draw(Painter canvas, boolean reverse) {
		if (reverse) {
  		second.draw(canvas, false); // use regular effect in reverse
		} else {
			first.draw(canvas, false);
		}
	}
	
}
