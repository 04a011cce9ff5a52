/*
 * Tints drawn content with a color blended between the stored ARGB color and -1 (all bits set)
 * according to the tween's progress. One draw overload pushes that tint and the other pops painter
 * state. The coordinate hooks return their inputs unchanged.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Represents a solid color used in a shape animation.
 */
public final class Solid extends Tween {

	static final AbstractSerializer SERIALIZER = new SolidSerializer();
	
	public static Solid createDefault() {
		return createWithDuration(1000L);
	}
	
	public static Solid createWithDuration(long duration) {
		return createWithStyle(duration, DEFAULT_INTERPOLATION);
	}
	
	public static Solid createWithStyle(long duration, Interpolation interpolation) {
		// opaque black
		return create(duration, interpolation, -16777216);
	}
	
	/**
	 * Each create path ends here: duration and interpolation go to setup, and the color is kept as
	 * a packed ARGB int.
	 */
	public static Solid create(long duration, Interpolation interpolation, int color) {
		Solid tween = new Solid();
		tween.setup(duration, interpolation);
		tween.color = color;
		return tween;
	}
	
	/** The solid color to use in each effect/step. */
	int color;

	Solid() {
	}

	@Override
	protected byte typeId() {
		return (byte)3;
	}
	
	@Override
	public void draw(Painter painter, long time, float x, float y, float left, float top, float width, float height, float right, float bottom) {
		// Progress is clamped to [0, 1] first, so times outside the tween still yield a color
		// between the stored color and -1; at 0.5 the result lies halfway between them.
		int blend = ArgbColors.lerp(MathUtil.clamp(progress(time), 0.0f, 1.0f), color, -1);
		painter.pushTint(blend);
	}
	
	@Override
	public void draw(Painter painter, long time) {
		// Counterpart of the pushTint call in the ten-argument draw.
		painter.popState();
	}

	@Override
	public float apply(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		// Tinting leaves coordinates untouched: apply returns x and applyBack returns y.
		return x;
	}

	@Override
	public float applyBack(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		return y;
	}

}
