/*
 * Maps each pixel to a color along a straight gradient. blend converts the pixel to gradient space
 * according to the Mode, then projects it onto the segment from start to end. Points at or before
 * start get startColor, points at or past end get endColor, and points in between are interpolated
 * with ArgbColors.lerp. Every create overload ends in the seven-argument one, which calls update
 * so that direction and length match the endpoints. setStart and setEnd call update again whenever
 * a point changes.
 */
package com.elvovex.lib.boot.graphics.bitmap.tile.blend;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.a.e.layout.Orientation;
import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.color.ArgbColors;
import com.elvovex.lib.math.MathUtil;

public final class GradientBlender extends AbstractBlender {
	
	private Mode type;
	private int startColor;
	private int endColor;
	
	private Point2D start;
	private Point2D end;
	private Point2D direction;
	private float length;
	
	private GradientBlender() { }

	/** Creates empty gradient to be configured. */
	public static GradientBlender create(Mode type) {
		// Start and end both sit at (0,0), so length is 0 and blend returns endColor, here -1,
		// until setStart or setEnd moves the points apart.
		return create(0, 0, -1, 0, 0, -1, type);
	}
	
	/** Creates linear gradient for the given orientation from 0-1. */
	public static GradientBlender create(int startColor, int endColor, Orientation orientation) {
		switch (orientation) {
		case HORIZONTAL:
			return create(0, 0, startColor, 1, 0, endColor);
		case VERTICAL:
			return create(0, 0, startColor, 0, 1, endColor);
		default:
			throw new RuntimeBootException("Orientation not implemented: " + orientation);
		}		
	}
	
	public static GradientBlender create(int startColor, int endColor, int angleDegrees) {
		// Converts degrees to radians and negates them. Start and end then sit symmetrically about
		// the centre (0.5, 0.5) of the unit box, offset on opposite sides by dirX and dirY.
		float angle = -(angleDegrees * ((float)Math.PI / 180));
		float dirX = -MathUtil.sin(angle) * 0.5f;
		float dirY = -MathUtil.cos(angle) * 0.5f;
		float startX = 0.5f + dirX;
		float startY = 0.5f + dirY;
		float endX = 0.5f - dirX;
		float endY = 0.5f - dirY;
		return create(startX, startY, startColor, endX, endY, endColor);
	}
	
	/** Creates relative blending gradient. */
	public static GradientBlender create(float startX, float startY, int startColor, float endX, float endY, int endColor) {
		return create(startX, startY, startColor, endX, endY, endColor, Mode.RELATIVE);
	}
	
	/** Creates relative or absolute blending gradient. */
	public static GradientBlender create(float startX, float startY, int startColor, float endX, float endY, int endColor, Mode type) {
		GradientBlender b = new GradientBlender();
		b.type = type;
		b.start = new Point2D(startX, startY);
		b.end = new Point2D(endX, endY);
		b.startColor = startColor;
		b.endColor = endColor;
		b.direction = new Point2D();
		b.update();
		return b;
	}
	
	private void update() {
		this.direction.set(this.end.getX() - this.start.getX(), this.end.getY() - this.start.getY());
		// Cached so that blend can divide by its square without recomputing it for each pixel.
		this.length = this.direction.length();
	}
	
	public void setStart(float x, float y) {
		// update runs only when a coordinate actually changes.
		if (x != this.start.getX() || y != this.start.getY()) {
			this.start.setX(x);
			this.start.setY(y);
			update();
		}
	}
	
	public void setEnd(float x, float y) {
		if (x != this.end.getX() || y != this.end.getY()) {
			this.end.setX(x);
			this.end.setY(y);
			update();
		}
	}
	
	/**
	 * Colors do not affect direction or length, so no update is needed.
	 */
	public void setStartColor(int startColor) {
		this.startColor = startColor;
	}
	
	public void setEndColor(int endColor) {
		this.endColor = endColor;
	}
	
	@Override public int blend(float atX, float atY, float relativeToX, float relativeToY, float relativeToWidth, float relativeToHeight) {
		// When start equals end, length is 0 and the projection below would divide by zero.
		if (MathUtil.abs(this.length) < 0.00000001f) {
			return this.endColor;
		}
		float x = 0;
		float y = 0;
		switch (this.type) {
		case RELATIVE: {
			if (relativeToWidth < 0.00000001f || relativeToHeight < 0.00000001f) return this.endColor; // avoid division by zero				
			// Normalizes to the bounds: with relativeToX 10 and relativeToWidth 20, atX 15 gives x
			// 0.25.
			x = (atX - relativeToX) / relativeToWidth;
			y = (atY - relativeToY) / relativeToHeight;
			break;
		}
		case RELATIVE_OFFSET: {
			// Offset from the bounds origin without scaling, so start and end are in the same
			// units as atX and atY.
			x = atX - relativeToX;
			y = atY - relativeToY;
			break;
		}
		case ABSOLUTE: {
			// Bounds are ignored; start and end are in the caller's own coordinates.
			x = atX;
			y = atY;
			break;
		}
		default:
			throw new RuntimeBootException("Type not implemented: " + this.type);
		}
		// The dot product is divided by length squared, giving the position along the line as
		// 0..1. With start (0,0), end (2,0), a point (1,0) gives 2/4=0.5, the midpoint.
		float dotProduct = this.direction.dot(x - this.start.getX(), y - this.start.getY());
		float blend = dotProduct / (this.length * this.length);
		// before the start or past the end -> done...
		if (blend <= 0) return this.startColor;
		if (blend >= 1) return this.endColor;
		// blend the colors...
		return ArgbColors.lerp(blend, this.startColor, this.endColor);		
	}
	
}
