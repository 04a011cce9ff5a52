package com.elvovex.lib.shape.map;

import com.elvovex.lib.boot.core.bitmap.BoundedShape;
import com.elvovex.lib.core.common.util.ArrayMap;
import com.elvovex.lib.shape.ImageStream;

/**
 * The bounds are the union of all member shapes and are recomputed on every call.
 */
public final class ShapeGroup extends BoundedShape {

	
	private final ArrayMap shapes;
	
	private ShapeGroup(int size) {
		// create new multi shape
		shapes = new ArrayMap(size);
	}
	
	public static ShapeGroup of(int size) {
		return new ShapeGroup(size);
	}
	
	public ImageStream getShape(String name) {
		return (ImageStream) shapes.get(name);
	}
	
	public void putShape(String name, ImageStream shape) {
		shapes.put(name, shape);
	}
	
	@Override
	public float getMinX() {
		// With no shapes the result stays at the start value, so an empty group reports min above
		// max.
		float x = Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			ImageStream shape = (ImageStream) shapes.valueAt(i);
			if (x > shape.getMinX()) {
				x = shape.getMinX();
			}
		}
		return x;
	}

	@Override
	public float getMinY() {
		float y = Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			ImageStream shape = (ImageStream) shapes.valueAt(i);
			if (y > shape.getMinY()) {
				y = shape.getMinY();
			}
		}
		return y;
	}

	@Override
	public float getMaxX() {
		// The lowest float is -Float.MAX_VALUE, not Float.MIN_VALUE, which is the smallest
		// positive value.
		float x = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			ImageStream shape = (ImageStream) shapes.valueAt(i);
			if (x < shape.getMaxX()) {
				x = shape.getMaxX();
			}
		}
		return x;
	}

	@Override
	public float getMaxY() {
		float y = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size(); i++) {
			ImageStream shape = (ImageStream) shapes.valueAt(i);
			if (y < shape.getMaxY()) {
				y = shape.getMaxY();
			}
		}
		return y;
	}
	
}
