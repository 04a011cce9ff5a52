package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.boot.graphics.bitmap.render.Painter;

/**
 * Represents a grouping of surfaces where Surfaces can be stacked knowing 
 * their internal order.
 */
public class Group extends AbstractContainer {
	
	public Group() {
		this(8);
	}

	public Group(int initialCapacity) {
		super(initialCapacity);
	}
	
	/**
	 * Each surface passes through add, so this constructor follows the same retain rules as a
	 * later add would.
	 */
	public Group(Surface... surfaces){
		super(surfaces.length);
		for (int i=0; i<surfaces.length; i++){
			add(surfaces[i]);
		}
	}
	
	@Override
	public void add(Surface surface) {
		super.add(surface);
	}

	@Override
	public void insert(Surface surface, int index) {
		super.insert(surface, index);
	}

	@Override
	public void remove(Surface surface) {
		super.remove(surface);
	}

	/**
	 * Replaces the surface at the given index; the new one takes over the retains the old one
	 * held.
	 */
	public void set(Surface surface, int index) {
		remove(getChild(index));
		insert(surface, index);
	}

	@Override
	public void clear() {
		super.clear();
	}

	/**
	 * An empty group reports 0. Children are stacked at the same origin, so the size is the
	 * largest child, not a sum.
	 */
	@Override
	public int getWidth() {
		// get the maximum width of all children
		int width = 0;
		for (int i=0; i<size(); i++) {
			int childWidth = getChild(i).getWidth();
			if (childWidth > width) {
				width = childWidth;
			}
		}
		return width;
	}
	
	@Override
	public int getRowStride(int row) {
		// get the maximum rowStride of all children
		int rowStride = 0;
		for (int i=0; i<size(); i++) {
			int childRowStride = getChild(i).getRowStride(row);
			if (childRowStride > rowStride) {
				rowStride = childRowStride;
			}
		}
		return rowStride;
	}

	@Override
	public int getHeight() {
		// get the maximum height of all children
		int height = 0;
		for (int i=0; i<size(); i++) {
			int childHeight = getChild(i).getHeight();
			if (childHeight > height) {
				height = childHeight;
			}
		}
		return height;
	}
	
	@Override
	public int getColumnStride(int column) {
		// get the maximum columnStride of all children
		int columnStride = 0;
		for (int i=0; i<size(); i++) {
			int childColumnStride = getChild(i).getColumnStride(column);
			if (childColumnStride > columnStride) {
				columnStride = childColumnStride;
			}
		}
		return columnStride;
	}

	@Override
	public void draw(Painter painter, int x, int y, int width, int height, long time) {
		// Children are painted in list order, so the last one ends up on top.
		for (int i=0; i<size(); i++) {
			getChild(i).draw(painter, x, y, width, height, time);
		}
	}

}
