/*
 * Placeholder tween that TweenSerializer creates for type id 0 and for unknown ids. It has a 1000
 * ms duration and the default interpolation, draws nothing, and returns its first argument from
 * apply and its second from applyBack.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

final class EmptyTween extends Tween {

	EmptyTween() {
		// Set here so the tween has usable values even before TweenSerializer overwrites them with
		// the stream's duration and interpolation.
		setup(1000, DEFAULT_INTERPOLATION);
	}
	
	@Override
	protected byte typeId() {
		return 0;
	}

	@Override
	public float apply(float value, float min, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return value;
	}
	@Override
	public float applyBack(float value, float max, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return max;
	}
	
	@Override
	public void draw(Painter painter, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
	}

	@Override
	public void draw(Painter painter, long time) {
	}

}
