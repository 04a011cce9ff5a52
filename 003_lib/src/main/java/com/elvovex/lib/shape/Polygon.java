/*
 * Holds a fixed array of triangles as an outline, with a bounding box that is stored by setBounds
 * rather than computed from the triangles. copy() builds a deep copy with new vertex objects and
 * the same box, and get() hands out such a copy.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.boot.lifecycle.Supplier;
import com.elvovex.lib.geom.triangle.Triangle;

/*
 * Outline made of triangles with a stored bounding box.
 */
final class Polygon extends Path implements Supplier {
	
	/**
	 * Shared outline with no triangles; copying it returns this same instance.
	 */
	static final Polygon EMPTY = new Polygon();
	
	private float minX;
	private float minY;
	private float maxX;
	private float maxY;
	
	private final Triangle[] edges;
	
	/**
	 * The array reference itself is kept, so later changes to those triangles' points show through
	 * in this outline.
	 */
	Polygon(Triangle... edges) {
		this.edges = edges;
	}
	
	void setBounds(float minX, float minY, float maxX, float maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}

	@Override
	public float getLeft() {
		return minX;
	}

	@Override
	public float getTop() {
		return minY;
	}

	@Override
	public float getRight() {
		return maxX;
	}

	@Override
	public float getBottom() {
		return maxY;
	}

	@Override
	public Triangle frameAt(int index) {
		return edges[index];
	}

	@Override
	public int count() {
		return edges.length;
	}

	public Polygon copy() {
		// An empty outline has nothing to copy, so the instance itself is returned.
		if (edges.length > 0) {
			Triangle[] edges = new Triangle[this.edges.length];
			for (int i = 0; i < this.edges.length; i++) {
				edges[i] = new Triangle(this.edges[i].first.copy(), this.edges[i].second.copy(), this.edges[i].third.copy());
			}
			Polygon copy = new Polygon(edges);
			copy.setBounds(getLeft(), getTop(), getRight(), getBottom());
			return copy;
		} else {
			return this;
		}
	}

	@Override
	public Object get() {
		return copy();
	}

}
