/*
 * Holds a flat list of shapes and acts as one shape: bounds are the min/max over members, and
 * indexed point, phase and segment queries go to the member owning that index. Nested groups are
 * flattened on insert, so the list holds only Polygon2 members. union() merges members where
 * possible and returns one shape or a new group. The outline is a GroupPath over this same list,
 * so it tracks later additions without rebuilding.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.boot.graphics.bitmap.tile.path.Keyframe;
import com.elvovex.lib.boot.graphics.bitmap.tile.path.Phase;
import com.elvovex.lib.a.d.b.geometry.Point2D;
import com.elvovex.lib.collection.ObjectList;

final public class ShapeGroup extends Shape {
	
	private final GroupPath outline = new GroupPath(this);
	
	// unsafe access from GroupPath!
	final ObjectList /* Shape */ shapes;

	private ShapeGroup(int capacity) {
		shapes = new ObjectList(capacity);
	}
	
	public static ShapeGroup withCapacity(int capacity) {
		return new ShapeGroup(capacity);
	}
	
	public static ShapeGroup combine(Shape... shapes) {
		ShapeGroup group = new ShapeGroup(shapes.length);
		for (int i = 0; i < shapes.length; i++) {
			group.add(shapes[i]);
		}
		return group;
	}
	
	public Shape getShape(int index) {
		return (Shape) shapes.get(index);
	}
	
	public int size2() {
		return shapes.size;
	}

	void add(Shape shape) {
		insert(shape, shapes.size);
	}
	
	/**
	 * A nested group is expanded member by member through add, so its shapes go to the end and
	 * atIndex is ignored for them; any other shape is cast to Polygon2, throwing
	 * ClassCastException if it is not one.
	 */
	void insert(Shape shape, int atIndex) {
		if (shape instanceof ShapeGroup) {
            ShapeGroup sg = (ShapeGroup) shape;
            for (int i = 0; i < sg.size2(); i++) {
                add(sg.getShape(i));
            }
        } else {
            shapes.insert(atIndex, (Polygon2) shape);
        }
	}
	
	/* internal fast algebra */
	@Override
	public float getLeft() {
		// minimum left bound
		float min = Float.MAX_VALUE;
		// An empty group returns Float.MAX_VALUE here and -Float.MAX_VALUE from getRight and
		// getBottom, giving an inverted box.
		for (int i = 0; i < shapes.size; i++) {
			Shape shape = (Shape) shapes.get(i);
			if (min > shape.getLeft()) {
				min = shape.getLeft();
			}
		}
		return min;
	}

	@Override
	public float getTop() {
		// minimum top bound
		float min = Float.MAX_VALUE;
		for (int i = 0; i < shapes.size; i++) {
			Shape shape = (Shape) shapes.get(i);
			if (min > shape.getTop()) {
				min = shape.getTop();
			}
		}
		return min;
	}

	@Override
	public float getRight() {
		// maximum right bound
		float max = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size; i++) {
			Shape shape = (Shape) shapes.get(i);
			if (max < shape.getRight()) {
				max = shape.getRight();
			}
		}
		return max;
	}

	@Override
	public float getBottom() {
		// maximum bottom bound
		float max = -Float.MAX_VALUE;
		for (int i = 0; i < shapes.size; i++) {
			Shape shape = (Shape) shapes.get(i);
			if (max < shape.getBottom()) {
				max = shape.getBottom();
			}
		}
		return max;
	}
	
	@Override
	public float getLength() {
		float length = 0;
		for (int i =  shapes.size - 1; i >= 0; i--) {
			length += ((Polygon2) shapes.get(i)).getLength();
		}
		return length;
	}
	
	@Override
	public Shape union(Shape other) {
		// flatten all pathes into one
		ObjectList all;
		// The other shape's members, or the other shape itself, come first and this group's
		// members follow.
		if (other instanceof ShapeGroup) {
			ShapeGroup otherGroup = (ShapeGroup) other;
			all = new ObjectList(shapes.size + otherGroup.shapes.size);
			for (int j = 0; j < otherGroup.shapes.size; j++) {
				all.add((Polygon2) otherGroup.shapes.get(j));
			}
		} else {
			all = new ObjectList(shapes.size + 1);
			all.add((Polygon2) other);
		}
		for (int i = 0; i < shapes.size; i++) {
			all.add((Polygon2) shapes.get(i));
		}
		
		// realize unions
		ObjectList unions = new ObjectList(all.size);
		// The first remaining shape is taken and unioned with each of the rest; a Polygon2 result
		// becomes the new accumulator and that shape is removed without advancing j. With A, B, C
		// where only A with C yields a Polygon2, the first pass produces AC and the second leaves
		// B alone.
		while (all.size > 0) {
			Polygon2 union = (Polygon2) all.remove(0);
			for (int j = 0; j < all.size; ) {
				Shape shape = (Shape) all.get(j);
				
				Shape result = union.union(shape);
				if (result instanceof Polygon2) {
					// union!
					union = (Polygon2) result;
					all.remove(j);
					continue;
				}
				
				// continue testing...
				j++;
			}
			
			// we found a run
			unions.add(union);
		}
		
		// No input shapes give Polygon2.EMPTY, and a single result is returned unwrapped.
		if (unions.size == 0) {
			// empty!
			return Polygon2.EMPTY;
		} else if (unions.size == 1) {
			return (Shape) unions.get(0);
		} else {
			// create a group path
			ShapeGroup newGroup = ShapeGroup.withCapacity(unions.size);
			for (int i = 0; i < unions.size; i++) {
				newGroup.add((Shape) unions.get(i));
			}
			return newGroup;
		}
	}

	@Override
	public Path getOutline() {
		return outline;
	}
	
	/* Path interface; relays to the contained shapes. */
	@Override
	public boolean hasSegment(int index) {
		// Indexes span members by size(): with sizes 4 and 6, index 7 queries index 3 of the
		// second member. Past the total, this returns false and phaseAt and pointAt return null.
		final int n = shapes.size;
		for (int i = 0; i < n; i++) {
			Shape p = (Shape) shapes.get(i);
			final int c = p.size();
			if (c > index) {
				return p.hasSegment(index);
			}
			index -= c;
		}
		return false;
	}

	@Override
	public Phase phaseAt(int index) {
		final int n = shapes.size;
		for (int i = 0; i < n; i++) {
			Shape p = (Shape) shapes.get(i);
			final int c = p.size();
			if (c > index) {
				return p.phaseAt(index);
			}
			index -= c;
		}
		return null;
	}

	@Override
	public Point2D pointAt(int index) {
		final int n = shapes.size;
		for (int i = 0; i < n; i++) {
			Shape p = (Shape) shapes.get(i);
			final int c = p.size();
			if (c > index) {
				return p.pointAt(index);
			}
			index -= c;
		}
		return null;
	}

	@Override
	public int size() {
		int sum = 0;
		final int n = shapes.size;
		for (int i = 0; i < n; i++) {
			sum += ((Polygon2) shapes.get(i)).size();
		}
		return sum;
	}
	
	/* relays to outline */
	@Override
	public Keyframe frames() {
		return getOutline();
	}

}
