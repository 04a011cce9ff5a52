/*
 * Exposes a ShapeGroup as one outline whose bounds are read from the group and whose frames are
 * the members' outline frames, numbered across members in list order.
 */
package com.elvovex.lib.shape;

import com.elvovex.lib.geom.triangle.Triangle;

class GroupPath extends Path {
	
	final ShapeGroup group;
	
	GroupPath(ShapeGroup group) {
		this.group = group;
	}

	@Override
	public float getLeft() {
		return group.getLeft();
	}

	@Override
	public float getTop() {
		return group.getTop();
	}

	@Override
	public float getRight() {
		return group.getRight();
	}

	@Override
	public float getBottom() {
		return group.getBottom();
	}

	@Override
	public Triangle frameAt(int index) {
    	final int n = group.shapes.size;
        for (int i = 0; i < n; i++) {
        	Shape p = (Shape) group.shapes.get(i);
            final int c = p.getOutline().count();
            if (c > index) {
            	return p.getOutline().frameAt(index);
            }
            index -= c;
        }
        return null;
	}

	@Override
	public int count() {
		int c = 0;
		final int n = group.shapes.size;
        for (int i = 0; i < n; i++) {
            c += ((Shape) group.shapes.get(i)).getOutline().count();
        }
        return c;
	}

}
