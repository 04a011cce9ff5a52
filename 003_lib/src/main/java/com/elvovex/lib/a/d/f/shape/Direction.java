package com.elvovex.lib.a.d.f.shape;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.e.layout.Heading;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;
import com.elvovex.lib.boot.exception.RuntimeBootException;

/**
 * Moves the display in from a direction towards its natural position.
 * The duration and interpolation determine the speed of the movement.
 */
public final class Direction extends Tween {

	static final AbstractSerializer SERIALIZER = new DirectionSerializer();
	
	/** The default movement direction. */
	public static final Heading DEFAULT_DIRECTION = Heading.NORTH;
	
	public static Direction createDefault() {
		return createWithDuration(1000L);
	}
	
	public static Direction createWithDuration(long duration) {
		return createWithStyle(duration, DEFAULT_INTERPOLATION);
	}
	
	public static Direction createWithStyle(long duration, Interpolation interpolation) {
		return create(duration, interpolation, DEFAULT_DIRECTION);
	}
	
	/**
	 * The heading is reduced to its degree value, so only that number is stored.
	 */
	public static Direction create(long duration, Interpolation interpolation, Heading direction) {
		return create(duration, interpolation, direction.getDegrees());
	}
	
	public static Direction create(long duration, Interpolation interpolation, int direction) {
		Direction tween = new Direction();
		tween.setup(duration, interpolation);
		tween.setDirection(direction);
		return tween;
	}
	
	// used for in/out movements
	short direction;
	

	Direction() {
	}
	
	@Override
	protected byte typeId() {
		return (byte)9;
	}

	/**
	 * Sets the direction (in degrees).
	 */
	public void setDirection(int direction) {
		// The cast keeps only the low 16 bits, so values outside -32768..32767 wrap around.
		this.direction = (short)direction;
	}
	
	@Override
	public void draw(Painter painter, long time, float x, float y, float left, float top, float width, float height, float right, float bottom) {
		// map the stored degrees to a heading
		Heading movement = Heading.fromDegrees(direction);
		
		// transform according to movement
		switch (movement) {
		case NORTH:
			// The offset shrinks to zero as progress goes from 0 to 1, so the display ends at its
			// natural position.
			painter.translate(0f, -(1f-progress(time))*(top+height));
			break;
		case EAST:
			painter.translate((1f-progress(time))*(x-left), 0f);
			break;
		case SOUTH:
			painter.translate(0f, (1f-progress(time))*(y-top));
			break;
		case WEST:
			painter.translate(-(1f-progress(time))*(left+width), 0f);
			break;
		default:
			// Any heading other than the four cardinal ones fails at draw time rather than being
			// ignored.
			throw new RuntimeBootException("Direction not implemented: " + movement);
		}
	}

	@Override
	public void draw(Painter painter, long time) {
		painter.finish();
	}

	@Override
	public float apply(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		// map the stored degrees to a heading
		Heading movement = Heading.fromDegrees(direction);
		
		// transform according to movement
		switch (movement) {
		// North and south only move vertically, so x passes through unchanged; see applyBack for
		// the y part.
		case NORTH:
			// no transform x
			break;
		case EAST:
			x = x - (1f-progress(time))*(left-width);
			break;
		case SOUTH:
			// no transform x
			break;
		case WEST:
			x = x + (1f-progress(time))*(width+right);
			break;
		default:
			throw new RuntimeBootException("Direction not implemented: " + movement);
		}
		
		return x;
	}

	@Override
	public float applyBack(float x, float y, long time, float left, float top, float width, float height, float right, float bottom, float parent, float window) {
		// map the stored degrees to a heading
		Heading movement = Heading.fromDegrees(direction);
		
		// transform according to movement
		switch (movement) {
		// East and west only move horizontally, so y passes through unchanged here.
		case NORTH:
			y = y + (1f-progress(time))*(height+bottom);
			break;
		case EAST:
			// no transform back y
			break;
		case SOUTH:
			y = y - (1f-progress(time))*(top-height);
			break;
		case WEST:
			// no transform back y
			break;
		default:
			throw new RuntimeBootException("Direction not implemented: " + movement);
		}
		
		return y;
	}

	
}
