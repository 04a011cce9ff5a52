/*
 * A do-nothing tween: its duration is zero, getX and getY hand back the coordinate they are given,
 * both render methods draw nothing and transform returns the surface it received. It serves as
 * Tween2.EMPTY, the value that TweenBuilder.buildFor and TweenSerializer2 fall back on.
 */
package com.elvovex.lib.a.timeline;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.core.bitmap.draw.Canvas;

/**
 * A tween without any animation that can be used as a place holder.
 */
final class EmptyTween extends Tween2 {
		
	@Override
	public byte getType() {
		// Id 0 makes TweenSerializer2 write no body after the id byte and read back Tween2.EMPTY.
		return 0;
	}
	
	@Override
	public long getDuration() {
		// With zero duration a SequenceTween steps past this tween to the next one unless this is
		// its last tween.
		return 0;
	}

	@Override
	public float getX(final float x, final float y, final long ellapseDuration, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// no change
		return x;
	}

	@Override
	public float getY(final float x, final float y, final long ellapseDuration, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// no change
		return y;
	}

	@Override
	public void render(Canvas target, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// nothing to render
	}
	
	@Override
	public void renderAt(Canvas target, long durationElapsed) {
		// nothing to render
	}

	@Override
	public Surface transform(Surface image, final long durationElapsed, final float value, final float scaleX, final float scaleY, final float rotate, final float red, final float green, final float blue, final float alpha) {
		// no changes
		return image;
	}
	
	/*
	 * Producer
	 */
	
	@Override
	public Object get() {
		return super.copy();
	}

}
