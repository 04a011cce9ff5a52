/*
 * Mesh holds an array of triangles, served as tiles by index, together with bounds its owner sets
 * through setBounds. copy returns a mesh of new triangles built from copies of every vertex, with
 * the same bounds.
 */
package com.elvovex.lib.text.shape;

import com.elvovex.lib.core.math.geom.plane.mesh.Triangle;
import com.elvovex.lib.boot.base.util.clone.Copyable;
import com.elvovex.lib.boot.draw.TileSet;

public final class Mesh implements Copyable, TileSet {
	
	/**
	 * EMPTY is built with no arguments, so its triangle array has length zero and its bounds stay
	 * zero.
	 */
	public static final Mesh EMPTY = new Mesh();
	
	private float minX;
	private float minY;
	private float width;
	private float height;
	private Triangle[] triangles;
	
	protected Mesh(Triangle... triangles) {
		this.triangles = triangles;
	}
	
	protected void setBounds(float minX, float minY, float width, float height) {
		this.minX = minX;
		this.minY = minY;
		this.width = width;
		this.height = height;
	}
	
	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	@Override
	public Triangle getTile(int index) {
		return triangles[index];
	}
	
	@Override
	public int getTileCount() {
		return triangles.length;
	}

	public Mesh copy() {
		// Each vertex is copied per triangle, so a vertex passed to several triangles, like a fan
		// center, gets a separate copy in each.
		if (triangles.length > 0) {
			// create new triangle array
			Triangle[] triangles = new Triangle[this.triangles.length];
			for (int i = 0; i < this.triangles.length; i++) {
				triangles[i] = new Triangle(
						this.triangles[i].getA().copy(), 
						this.triangles[i].getB().copy(), 
						this.triangles[i].getC().copy());
			}

			Mesh copy = new Mesh(triangles);
			copy.setBounds(minX, minY, width, height);
			return copy;
		} else {
			// an empty mesh can be shared
			return this;
		}
	}

	@Override
	public Object copyAsObject() {
		return this.copy();
	}

}
