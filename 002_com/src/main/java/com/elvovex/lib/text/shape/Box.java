/*
 * Box wraps a single Polygon built by Polygon.create and forwards point, mesh and update calls to
 * it, so an update reshapes the same instance in place.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.geom.math.VectorLike;
import com.elvovex.lib.a.d.b.geometry.Point2D;

/**
 * Box shape that accepts the external scale, x, y, width, height parameters.
 */
public final class Box implements Shape {

	private Polygon shape;
	
	/**
	 * Only the factories construct a Box, so shape is set before any delegating call.
	 */
	private Box() {
		// create on factory method
	}
	
	/**
	 * unit() resolves to create(1, 0, 0, 1, 1): scale 1 at the origin with width and height 1.
	 */
	public static Box unit() {
		return ofSize(1);
	}
	
	public static Box ofSize(float size) {
		return create(size, 0, 0, 1, 1);
	}
	
	public static Box create(float scale, float x, float y, float width, float height) {
		Box result = new Box();
		result.shape = Polygon.create(1, scale, x, y, width, height);
		return result;
	}
	
	public void update(float scale, float x, float y, float width, float height) {
		shape.update(scale, x, y, width, height);
	}
	
	public Point2D getPoint(int index) {
		return shape.getPoint(index);
	}

	@Override
	public int getPointCount() {
		return shape.getPointCount();
	}

	@Override
	public boolean isClosed() {
		return shape.isClosed();
	}

	@Override
	public Mesh getMesh() {
		return shape.getMesh();
	}
	
	@Override
	public VectorLike getVertex(int index) {
		return this.getPoint(index);
	}
	
}
