/*
 * Plays a wrapped animation in the opposite direction. It passes the negated reverse flag into
 * every value and draw call, while start, update, stop, isRunning and setPosition pass straight
 * through. It keeps no state of its own, so running state and position live in the wrapped
 * animation.
 */
package com.elvovex.lib.ui.transition;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Reverse of a transition.
 */
public final class ReverseEffect extends AbstractAnimation {

	/**
	 * The effect to be applied.
	 */
	private Animation effect;
	
	public ReverseEffect(Animation effect) {
		this.effect = effect;
	}	
	
	@Override
	public final void start() {
	  effect.start();
	}
	
	@Override
	public final boolean update(double deltaMs) {
	  boolean ended = effect.update(deltaMs);
	  return ended;
	}

	@Override
	public final boolean isRunning() {
		return effect.isRunning();
	}

	@Override
	public final void stop() {
	  effect.stop();
	}
	
	@Override
  public void setPosition(float x, float y) {
	  effect.setPosition(x, y);
  }

	@Override
	public float valueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		// Negating the flag gives a forward request the inner reverse values and the other way
		// round. Wrapping an animation twice restores its first direction.
		return effect.valueAt(time, startX, startY, x, y, width, height, extra, !reverse);
	}
	
	@Override
	public float reverseValueAt(float time, float startX, float startY, float x, float y, float width, float height, float extra, boolean reverse) {
		return effect.reverseValueAt(time, startX, startY, x, y, width, height, extra, !reverse);		
	}

	@Override
	public final float valueAtTime(boolean reverse) {
		// The start and end values are read with the same negated flag, so they match the values
		// from valueAt.
		return effect.valueAtTime(!reverse);
	}
	
	@Override
	public final float reverseValueAtTime(boolean reverse) {
		return effect.reverseValueAtTime(!reverse);
	}

	@Override
	public void draw(Painter canvas, float startX, float startY, float x, float y, float width, float height, boolean reverse) {
		// Drawing uses the negated flag too, so the painted state matches the values reported
		// above.
		effect.draw(canvas, startX, startY, x, y, width, height, !reverse);
	}
	
	@Override
	public void draw(Painter canvas, boolean reverse) {
		effect.draw(canvas, !reverse);
	}
	
}
