/*
 * Offsets drawn content from the from point toward zero as the tween progresses. The path is
 * straight when to is null or the origin, and otherwise a quadratic curve with to as the control
 * point. getReversed chains this tween with a negated copy.
 */
package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Timeline;
import com.elvovex.lib.geometry.Point2;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Translates (moves) the display from a starting offset back to its
 * natural position, optionally curved by a second point.
 */
public final class Translation extends Tween {

	static final AbstractSerializer SERIALIZER = new TranslationSerializer();
	
	public static Translation create(long duration, Interpolation interpolation, int fromX, int fromY, int toX, int toY) {
		return createFromPoints(duration, interpolation, Point2.of(fromX, fromY), Point2.of(toX, toY));
	}

	/**
	 * Keeps the given point references; to may be null, which draw treats as straight-line
	 * movement.
	 */
	public static Translation createFromPoints(long duration, Interpolation interpolation, Point2 from, Point2 to) {
		Translation tween = new Translation();
		tween.setup(duration, interpolation);
		
		// movement
		tween.from = from;
		tween.to = to;

		// done
		return tween;
	}
	
	// movements in direction of from/to
	Point2 from;
	Point2 to;
	

	Translation() {
	}
	
	@Override
	protected byte typeId() {
		return (byte)8;
	}
	
	/**
	 * Returns this translation followed by the same translation with negated offsets.
	 */
	public com.elvovex.lib.animation.tween.Tween getReversed() {
		// Builds a two-step sequential timeline: this tween ping-ponged, then a copy with every
		// coordinate negated, also ping-ponged; a from of (10, -5) becomes (-10, 5).
		return Timeline.sequential(2).add(pingPong())
				.add(Translation.create(getDuration(), getInterpolation(), -from.getX(), -from.getY(), -to.getX(), -to.getY()).pingPong());
	}

	@Override
	public void draw(Painter painter, long time, float x, float y, float left, float top, float width, float height, float right, float bottom) {
		// obtain normalized progress time
		float r = progress(time);
		
		// calculate offset
		float translateX;
		float translateY;
		// Without a control point the offset is a lerp from the from value to 0, so from.x 40
		// gives 20 at r 0.5. Otherwise it is a quadratic Bezier through from, to and 0, so from.x
		// 40 with to.x 80 gives 50 at r 0.5.
		if ((to == null) || (to.isOrigin())) {
			// linear movement
			translateX = MathUtil.lerp(r, from.getX(), 0);
			translateY = MathUtil.lerp(r, from.getY(), 0);
		} else {
			// quadratic movement
			translateX = MathUtil.quadraticBezier(r, from.getX(), to.getX(), 0);
			translateY = MathUtil.quadraticBezier(r, from.getY(), to.getY(), 0);
		}
		
		
		painter.translate(translateX, translateY);
	}
	
	@Override
	public void draw(Painter painter, long time) {
		painter.finish();
	}

	@Override
	public float apply(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		// Translation only changes drawing; apply returns x and applyBack returns y unchanged.
		return x;
	}

	@Override
	public float applyBack(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		return y;
	}

}
