package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.animation.tween.Timeline;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Rotates the display around its center.
 */
public final class Rotation extends Tween {

	/**
	 * Shared serializer instance; the format is a single int holding the degrees.
	 */
	static final AbstractSerializer SERIALIZER = new RotationSerializer();
	
	/**
	 * The angle is in degrees and may be negative; it is the angle the display starts at before
	 * turning back to zero.
	 */
	public static Rotation create(long duration, Interpolation interpolation, int angle) {
		Rotation tween = new Rotation();
		tween.setup(duration, interpolation);
		
		// drawer
		tween.degrees = angle;
		
		return tween;
	}

	// The rotation of this effect in degrees.
	int degrees;

	Rotation() {
	}
	
	@Override
	protected byte typeId() {
		return (byte)7;
	}

	/**
	 * Returns this rotation followed by the same rotation with the opposite angle.
	 */
	public com.elvovex.lib.animation.tween.Tween getInverse() {
		// The second step reuses this duration and interpolation with the angle negated; for
		// example 90 becomes -90.
		return Timeline.sequential(2).add(pingPong())
				.add(Rotation.create(getDuration(), getInterpolation(), -degrees).pingPong());
	}

	@Override
	public void draw(Painter painter, long time, float x, float y, float left, float top, float width, float height, float right, float bottom) {
		// remaining rotation in radians
		float rotation = (1f-progress(time))*degrees*0.017453292f;

		// coordinate setup
	    float w2 = width/2;
	    float h2 = height/2;
	    float xc = left + w2;
	    float yc = top + h2;
	    // The target quad's half width shrinks by cos(angle), and its left and right edges shift
	    // vertically by sin(angle) times h2/2 in opposite directions.
	    float x1 = MathUtil.cos(rotation)*w2; 
	    float x2 = h2/2*MathUtil.sin(rotation)+h2;
	    float x3 = -h2/2*MathUtil.sin(rotation)+h2;

		// map the four corners of the rectangle onto the rotated quad
		painter.setTransform(
			left, top, 
			left + width, top, 
			left + width, top + height, 
			left, top + height
			
			    ,		
			    xc - x1, yc - x2,
				xc + x1, yc - x3, 		
				xc + x1, yc + x3, 
				xc - x1, yc + x2
		
		);

	}

	@Override
	public void draw(Painter painter, long time) {
		painter.popTransform();
	}

	@Override
	public float apply(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		return x;
	}

	@Override
	public float applyBack(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		return y;
	}

}
