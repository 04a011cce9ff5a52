/*
 * Replays one animation a set number of times. Each update forwards the tick, and once the inner
 * animation is no longer running the pass is counted and the animation is started again until the
 * count is reached. Position, value and draw calls go straight to the inner animation, with the
 * reverse flag unchanged.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Repeating an effect to multiple times.
 */
public final class RepeatEffect extends AbstractAnimation {

	/**
	 * The effect to be applied.
	 */
	private Animation effect;

	/**
	 * The number of times the effect shall be repeated.
	 */
	private int count;
	
	/**
	 * Whether the effect is running.
	 */
	private boolean running = false;

	/**
	 * The elapsed count.
	 */
	private int elapsed = 0;
	
	public RepeatEffect(Animation effect) {
		// Integer.MAX_VALUE as the count makes the repeat practically unbounded until stop is
		// called.
		this(effect, Integer.MAX_VALUE);
	}

	/**
	 * Repeats the given animation or animation sequence the given number of times. 
	 */
	public RepeatEffect(Animation effect, int count) {
		this.effect = effect;
		this.count = count;
	}	
	
	@Override
	public final void start() {
	  running = true;
	  // Resetting the pass counter lets a finished or stopped repeat begin again from its first
	  // pass.
	  elapsed = 0;
	  effect.start();
	}
	
	@Override
	public final boolean update(double deltaMs) {
	  // The inner result is returned unchanged, whichever pass is under way.
	  boolean ended = effect.update(deltaMs);
	  
	  // A pass counts once the inner animation stops. With count 3, the passes ending at elapsed 1
	  // and 2 restart it; the third sets running to false and elapsed back to 0. A count of 0 or
	  // less stops after the first pass.
	  if (!effect.isRunning()) {
	  	elapsed++;
	  	if (elapsed >= count) {
	  		running = false;
	  		elapsed = 0;
	  	} else {
	  		// The same inner instance is started again for the next pass.
	  		effect.start();  // restart
	  	}
	  }
	  
	  return ended;
	}

	@Override
	public final boolean isRunning() {
		return running;
	}

	@Override
	public final void stop() {
	  effect.stop();
	  running = false;
	  elapsed = 0; // reset
	}
	
	@Override
  public void setPosition(float x, float y) {
	  effect.setPosition(x, y);
  }

	@Override
	public float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		return effect.valueAt(time, startX, startY, x, y, width, height, extra, reverse);
	}
	
	@Override
	public float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		return effect.reverseValueAt(time, startX, startY, x, y, width, height, extra, reverse);		
	}
	
	@Override
	public final float valueAtTime(boolean reverse) {
		return effect.valueAtTime(reverse);
	}
	
	@Override
	public final float reverseValueAtTime(boolean reverse) {
		return effect.reverseValueAtTime(reverse);
	}
	
	@Override
	public void draw(Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		effect.draw(canvas, startX, startY, x, y, width, height, reverse);
	}

	@Override
	public void draw(Painter canvas, boolean reverse) {
		effect.draw(canvas, reverse);
	}
	
}
