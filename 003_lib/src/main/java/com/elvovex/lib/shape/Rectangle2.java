/*
 * Axis-aligned rectangle stored as four vertices in the order (x,y), (x+width,y),
 * (x+width,y+height), (x,y+height). Its outline is a two-triangle Polygon built on first request
 * and kept in step by setRect. createRounded switches to RoundedRectangle when the corner radius
 * is at least 1.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.geom.triangle.Triangle;
import com.elvovex.lib.math.MathUtil;

public final class Rectangle2 extends Polygon2 {
	
	/**
	 * Null until the first getOutline call; setRect only updates it once it exists.
	 */
	private Polygon mesh;

	private Rectangle2(boolean closed, int capacity) {
		super(closed, capacity);
	}

	public static Polygon2 createRounded(float x, float y, float width, float height, float corner) {
		if (corner >= 1) {
			// Segment count is twice the corner, rounded and clamped to 1..12; a corner of 10
			// gives 20, clamped to 12.
			final int res = MathUtil.clamp(MathUtil.round(2*corner), 1, 12);
			return RoundedRectangle.createWithSegments(res, x, y, width, height, corner);
		}
		else {
			return create(x, y, width, height);
		}
	}

	public static Rectangle2 create(float x, float y, float width, float height) {
		Rectangle2 rectangle = new Rectangle2(true, 4);
		for (int i = 0; i < 4; i++) {
			// Placeholder points are added so setRect can set their coordinates in place.
			rectangle.addVertex(new Point2D());
		}
		rectangle.setRect(x, y, width, height); 
		return rectangle;
	}

	void setRect(float x, float y, float width, float height) {
		// Vertices, bounds and mesh are rewritten only when position or size differ from the
		// current bounds.
		if ((x != getLeft()) || (y != getTop()) || (width != getWidth()) || (height != getHeight())) {
			// corner
			getVertex(0).set(x, y);
				
			// other vertices
			getVertex(1).set(x + width, y);
			getVertex(2).set(x + width, y + height);
			getVertex(3).set(x, y + height);
	
			// calc min/max
			setBounds(x, x + width, y, y + height);
	
			// update mesh if necessary
			if (mesh != null) {
				// This call passes left, top, right, bottom in that order.
				mesh.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
			}
		}
	}

	@Override
	public float getLength() {
		return MathUtil.abs(2*getWidth()*getHeight());
	}

	@Override
	public Path getOutline() {
		if (mesh == null) {
			// Splits the rectangle along the diagonal between vertex 1 and vertex 3.
			mesh = new Polygon(
					new Triangle(this.getVertex(0), this.getVertex(1), this.getVertex(3)),
					new Triangle(this.getVertex(1), this.getVertex(2), this.getVertex(3))
			);
			// update bounds
			mesh.setBounds(this.getLeft(), this.getTop(), this.getRight(), this.getBottom());
		}		
		return this.mesh;
	}

	@Override
	public Keyframe frames() {
		return getOutline();
	}

}
