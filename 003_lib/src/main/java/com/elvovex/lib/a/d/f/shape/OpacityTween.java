/*
 * Pushes a scale around a pivot before the target is drawn and resets the painter afterwards. The
 * x factor starts at fromAlpha/100, the y factor at toAlpha/100, and both grow to 1 as the tween
 * progresses. apply and applyBack pass the bounds through.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.loader.AbstractSerializer;

public final class OpacityTween extends Tween {

	static final AbstractSerializer SERIALIZER = new OpacityTweenSerializer();

	int fromAlpha;
	int toAlpha;

	OpacityTween() {
	}

	/**
	 * Creates an opacity tween with 1 second duration and the default interpolation.
	 */
	public static OpacityTween createDefault() {
		return createWithDuration(1000);
	}

	public static OpacityTween createWithDuration(long duration) {
		return createWithEasing(duration, Tween.DEFAULT_INTERPOLATION);
	}

	public static OpacityTween createWithEasing(long duration, Interpolation interpolation) {
		// Passes 0, so both factors start at the 0.001 floor applied in draw.
		return createWithDelay(duration, interpolation, 0);
	}

	public static OpacityTween createWithDelay(long duration, Interpolation interpolation, int alpha) {
		// The same value becomes both from and to, so the x and y factors start equal.
		return createWithRange(duration, interpolation, alpha, alpha);
	}
	
	public static OpacityTween createWithRange(long duration, Interpolation interpolation, int fromAlpha, int toAlpha) {
		OpacityTween tween = new OpacityTween();
		tween.setup(duration, interpolation);
		tween.fromAlpha = fromAlpha;
		tween.toAlpha = toAlpha;
		return tween;
	}

	@Override
	protected byte typeId() {
		return 5;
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
		float progress = progress(time);
		// With fromAlpha 50, toAlpha 0 and progress 0.5, x = 0.5 + 0.5*0.5 = 0.75 and y = 0.5 +
		// 0.5*0.001 ≈ 0.5. The 0.001 floor keeps a zero value from giving a zero factor at the
		// start. The pivot is spanX + scaleX/2 + rotation, spanY + scaleY/2 + opacity.
		painter.pushScaleAround(progress + (1-progress)*MathUtil.max(0.001f, fromAlpha/100f), progress + (1-progress)*MathUtil.max(0.001f, toAlpha/100f), spanX + scaleX/2 + rotation, spanY + scaleY/2 + opacity);
	}

	@Override
	public void draw(Painter painter, long time) {
		// Uses reset rather than a pop to undo the pushed scale.
		painter.reset();
	}
	
}
