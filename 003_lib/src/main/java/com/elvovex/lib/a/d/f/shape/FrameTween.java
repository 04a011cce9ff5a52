/*
 * Pushes a tint chosen by the index while the tween is in its first half and stops tinting after
 * that. The pop in the second draw overload uses the same test as the push.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.loader.AbstractSerializer;

public final class FrameTween extends Tween {

	static final AbstractSerializer SERIALIZER = new FrameTweenSerializer();

	int index;

	FrameTween() {
	}

	public static FrameTween createWithIndex(long duration, Interpolation interpolation, int index) {
		FrameTween tween = new FrameTween();
		tween.setup(duration, interpolation);
		tween.index = index;
		return tween;
	}

	@Override
	protected byte typeId() {
		return 4;
	}

	@Override
	public float apply(float min, float max, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return min;
	}

	@Override
	public float applyBack(float min, float max, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		return max;
	}

	@Override
	public void draw(Painter painter, long time, float offsetX, float offsetY, float spanX, float spanY, float scaleX, float scaleY, float rotation, float opacity) {
		// Strictly below 0.5: with duration 1000 and linear interpolation, times 0..499 tint and
		// times from 500 do not.
		if (progress(time) < 0.5f) painter.pushTint(index);
	}

	@Override
	public void draw(Painter painter, long time) {
		// Tween.render passes frame.time to both overloads, so this test sees the same progress as
		// the push and the pop matches it.
		if (progress(time) < 0.5f) painter.popState();
	}

}
