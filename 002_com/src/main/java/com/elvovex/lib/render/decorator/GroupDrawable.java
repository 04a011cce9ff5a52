/*
 * Stacks all children in one rectangle: each child is drawn at the same position and size, in list
 * order. Every size query returns the largest answer among the children, or 0 when there are none.
 * It makes the protected child-editing methods of AbstractGroupDrawable public and inherits its
 * open and close forwarding to the children.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.boot.graphics.draw.Canvas;
import com.elvovex.lib.render.draw.pict.Drawable;

public class GroupDrawable extends AbstractGroupDrawable {

	//
	// group drawable constructors
	//
	
	public GroupDrawable() {
		// The list starts with room for 8 children and still grows past that.
		super(8);
	}
	
	public GroupDrawable(int pCapacity) {
		super(pCapacity);
	}

	/**
	 * The list is sized to the argument count and children are added in order; with no arguments
	 * the group starts empty. The group is not open yet, so addChild opens nothing here.
	 */
	public GroupDrawable(Drawable... pChildren) {
		super(pChildren.length);
		for (int i = 0; i < pChildren.length; i++) {
			addChild(pChildren[i]);
		}
	}
	
	@Override
	public void setChild(Drawable pChild, int pIndex) {
		super.setChild(pChild, pIndex);
	}

	@Override
	public void addChild(Drawable pChild) {
		super.addChild(pChild);
	}

	@Override
	public void insertChild(Drawable pChild, int pIndex) {
		super.insertChild(pChild, pIndex);
	}

	@Override
	public void removeChild(Drawable pChild) {
		super.removeChild(pChild);
	}

	@Override
	public void removeChildAt(int pIndex) {
		super.removeChildAt(pIndex);
	}
	
	@Override
	public void clearChildren() {
		super.clearChildren();
	}
	
	//
	// group drawable methods
	//
	
	@Override
	public int getWidth() {
		// find maximum
		int maxWidth = 0;
		// Example: children 40 and 25 wide give 40; because the maximum starts at 0, a negative
		// child width is never returned.
		for (int i = 0; i < getChildCount(); i++) {
			int childWidth = getChild(i).getWidth();
			if (childWidth > maxWidth) {
				maxWidth = childWidth;
			}
		}

		return maxWidth;
	}

	@Override
	public int getWidthForHeight(int pHeight) {
		// find maximum
		int maxWidth = 0;
		for (int i = 0; i < getChildCount(); i++) {
			// Every child gets the same height constraint, and the widest constrained answer wins.
			int childWidth = getChild(i).getWidthForHeight(pHeight);
			if (childWidth > maxWidth) {
				maxWidth = childWidth;
			}
		}

		return maxWidth;
	}
	
	@Override
	public int getHeight() {
		// find maximum
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			int childHeight = getChild(i).getHeight();
			if (childHeight > maxHeight) {
				maxHeight = childHeight;
			}
		}

		return maxHeight;
	}

	@Override
	public int getHeightForWidth(int pWidth) {
		// find maximum
		int maxHeight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			int childHeight = getChild(i).getHeightForWidth(pWidth);
			if (childHeight > maxHeight) {
				maxHeight = childHeight;
			}
		}

		return maxHeight;
	}
	
	@Override
	public void draw(Canvas pCanvas, int pX, int pY, int pWidth, int pHeight, double pScale) {
		// Children are drawn in index order, so child 0 is drawn first.
		for (int i = 0; i < getChildCount(); i++) {
			getChild(i).draw(pCanvas, pX, pY, pWidth, pHeight, pScale);
		}
	}

}
