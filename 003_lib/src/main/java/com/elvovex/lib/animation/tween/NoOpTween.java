/*
 * A tween that changes nothing and takes no time: its type byte is 0 and its duration 0, apply
 * returns valueX and applyBack returns valueY untouched, both draw methods paint nothing, and
 * transform hands back the given surface as it is.
 */
package com.elvovex.lib.animation.tween;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * The standard class for tweens that do nothing such as the identity function.
 * 
 *
 */
class NoOpTween extends Tween {

	@Override
	public byte getType() {
		// Type 0 is the id that TweenSerializer2 writes with no body and reads back as
		// Tween.IDENTITY.
		return 0;
	}
	
	@Override
	public long getDuration() {
		return 0;
	}
	
	@Override
	public float apply(float valueX, float valueY, long min, float x, float y,
			float width, float height, float scaleX, float scaleY,
			float rotation, float alpha) {
		return valueX;
	}

	@Override
	public float applyBack(float valueX, float valueY, long min, float x, float y,
			float width, float height, float scaleX, float scaleY,
			float rotation, float alpha) {
		return valueY;
	}

	@Override
	public void draw(Painter painter, long min, float x, float y, float width,
			float height, float scaleX, float scaleY, float rotation, float alpha) {

	}
	
	@Override
	public void draw(Painter painter, long min) {
		
	}
	
	@Override
	public Surface transform(Surface surf, long min, float x, float y,
			float width, float height, float scaleX, float scaleY,
			float rotation, float alpha) {
		return surf;
	}
	
	@Override
	public Object get() {
		// Hands out the result of the base class copy rather than this instance.
		return super.copy();
	}
	
}
