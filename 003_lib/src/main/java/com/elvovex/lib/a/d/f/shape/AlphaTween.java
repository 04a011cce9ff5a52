/*
 * Fades a target by pushing an alpha onto the painter before the target is drawn and popping it
 * afterwards. The stored start alpha is an int that is mapped to 0..1, and the pushed value rises
 * toward fully opaque as the tween progresses. apply and applyBack return the shape bounds
 * unchanged.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;

public final class AlphaTween extends Tween {

	static final AbstractSerializer SERIALIZER = new AlphaTweenSerializer();

	int alpha;  //0..255

	AlphaTween() {
	}

	/**
	 * Creates an alpha tween with 1 second duration, the default interpolation and alpha 0.
	 */
	public static AlphaTween createDefault() {
		return createWithDuration(1000);
	}

	public static AlphaTween createWithDuration(long duration) {
		return createWithEasing(duration, Tween.DEFAULT_INTERPOLATION);
	}

	public static AlphaTween createWithEasing(long duration, Interpolation interpolation) {
		return createWithAlpha(duration, interpolation, 0);
	}

	public static AlphaTween createWithAlpha(long duration, Interpolation interpolation, int alpha) {
		AlphaTween tween = new AlphaTween();
		tween.setup(duration, interpolation);
		tween.alpha = alpha;
		return tween;
	}

	@Override
	protected byte typeId() {
		return 1;
	}
	
	public float getAlpha() {
		// Maps the stored int to a fraction, so 128 gives about 0.502; values outside 0..255 are
		// not clamped here.
		return alpha/255f;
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
		float alpha0 = getAlpha();
		// Linear blend from the start alpha to 1: alpha 64 (0.251) at progress 0.5 pushes 0.251 +
		// 0.749*0.5 ≈ 0.625.
		float alpha = alpha0 + (1 - alpha0)*MathUtil.clamp(progress(time), 0, 1);
		painter.pushAlpha(alpha);
	}

	@Override
	public void draw(Painter painter, long time) {
		// Pops the state pushed by the other overload; Tween.render calls the two around the
		// target draw, so they run as a pair.
		painter.popState();
	}

}
