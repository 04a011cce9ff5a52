/*
 * Rotates the target around a pivot by an angle in degrees that unwinds to zero as the tween
 * progresses, and flushes the painter after the target is drawn. It can also build a sequential
 * timeline that plays this tween and then a copy with the negated angle, each ping-ponged.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.animation.tween.Timeline;
import com.elvovex.lib.loader.AbstractSerializer;

public final class RotateTween extends Tween {

	static final AbstractSerializer SERIALIZER = new RotateTweenSerializer();

	int angle;

	RotateTween() {
	}

	public static RotateTween createWithAngle(long duration, Interpolation interpolation, int angle) {
		RotateTween tween = new RotateTween();
		tween.setup(duration, interpolation);
		tween.angle = angle;
		return tween;
	}

	@Override
	protected byte typeId() {
		return 6;
	}
	
	public com.elvovex.lib.animation.tween.Tween buildTransform() {
		// The second step is a new RotateTween with the same duration and interpolation but
		// -angle, so the sequence swings one way and then the other.
		return Timeline.sequential(2)
				.add(pingPong())
				.add(createWithAngle(getDuration(), getInterpolation(), -angle).pingPong());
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
		//angle in degrees, converted to radians
		painter.rotateAround((1 - progress(time))*angle*0.017453292f, spanX + scaleX/2 + rotation, spanY + scaleY/2 + opacity);
	}

	@Override
	public void draw(Painter painter, long time) {
		// Ends the pass with flush rather than a pop of the rotation.
		painter.flush();
	}

}
