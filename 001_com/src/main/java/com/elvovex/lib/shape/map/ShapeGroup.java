package com.elvovex.lib.shape.map;

import com.elvovex.lib.boot.bitmap.AbstractBounds;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.shape.Shape;

/**
 * Named collection of shapes, kept in an ordered map, whose bounds are the union of all member
 * bounds. Each bound is recomputed by scanning every shape on each call.
 */
public final class ShapeGroup extends AbstractBounds {

	
	private final OrderedMap shapes;
	
	private ShapeGroup(int size) {
		// create new multi shape
		shapes = new OrderedMap(size);
	}
	
	public static ShapeGroup of(int size) {
		return new ShapeGroup(size);
	}
	
	public Shape getShape(String name) {
		return (Shape) shapes.get(name);
	}
	
	public void putShape(String name, Shape shape) {
		shapes.put(name, shape);
	}
	
	@Override
	public float getLeft() {
		// With no shapes, left and top stay at Float.MAX_VALUE and right and bottom at
		// -Float.MAX_VALUE.
		float x = Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			Shape shape = (Shape) shapes.valueAt(i);
			// Example: shapes with left edges 3 and 7 give 3; getRight and getBottom keep the
			// larger value in the same way.
			if (x > shape.getLeft()) {
				x = shape.getLeft();
			}
		}
		return x;
	}

	@Override
	public float getTop() {
		float y = Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			Shape shape = (Shape) shapes.valueAt(i);
			if (y > shape.getTop()) {
				y = shape.getTop();
			}
		}
		return y;
	}

	@Override
	public float getRight() {
		float x = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			Shape shape = (Shape) shapes.valueAt(i);
			if (x < shape.getRight()) {
				x = shape.getRight();
			}
		}
		return x;
	}

	@Override
	public float getBottom() {
		float y = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			Shape shape = (Shape) shapes.valueAt(i);
			if (y < shape.getBottom()) {
				y = shape.getBottom();
			}
		}
		return y;
	}
	
}
