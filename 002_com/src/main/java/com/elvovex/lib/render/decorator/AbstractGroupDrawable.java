/*
 * Keeps an ordered list of child drawables and mirrors the group's own open and close calls onto
 * them. open and close adjust openCount and forward to every current child. Inserting a child
 * opens it openCount times, and removing one closes it openCount times, so a child joining or
 * leaving an already open group gets the same number of calls as the group has outstanding.
 * Subclasses supply sizing and drawing.
 */
package com.elvovex.lib.render.decorator;

import com.elvovex.lib.render.draw.pict.Drawable;
import java.util.ArrayList;
import java.util.List;

public abstract class AbstractGroupDrawable extends BaseDrawableWrapper {

	//
	// group drawable members
	//
	
	private List children;
	
	private int openCount;
	
	//
	// group drawable constructors
	//
	
	protected AbstractGroupDrawable(int pCapacity) {
		children = new ArrayList(pCapacity);
		
		openCount = 0;
	}

	//
	// group drawable methods
	//

	protected void setChild(Drawable pChild, int pIndex) {
		// Remove-then-insert at the same index closes the old child before opening the new one;
		// the index must refer to an existing child, because List.remove(int) throws otherwise.
		removeChildAt(pIndex);
		insertChild(pChild, pIndex);
	}

	protected void addChild(Drawable pChild) {
		insertChild(pChild, children.size());
	}
	
	protected void insertChild(Drawable pChild, int pIndex) {
		// update child's resource connectivity
		for (int i = 0; i < openCount; i++) {
			pChild.open();
		}
		
		children.add(pIndex, pChild);
	}
	
	protected void removeChild(Drawable pChild) {
		if (children.remove(pChild)) {
			// update child's resource connectivity
			for (int i = 0; i < openCount; i++) {
				pChild.close();
			}
		}
	}
	
	protected void removeChildAt(int pIndex) {
		Drawable removed = (Drawable) children.remove(pIndex);
		if (removed != null) {
			// update child's resource connectivity
			for (int i = 0; i < openCount; i++) {
				removed.close();
			}
		}
	}
	
	protected void clearChildren() {
		while (children.size() > 0) {
			// Removing from the end avoids shifting the list; with duplicate entries,
			// remove(Object) drops the first equal one, so the size still falls by one each pass.
			removeChild((Drawable) children.get(children.size() - 1));
		}
	}
	
	public final Drawable getChild(int pIndex) {
		return (Drawable) children.get(pIndex);
	}
	
	public final int getChildCount() {
		return children.size();
	}	
	
	@Override
	public void open() {
		openCount += 1;
		for (int i = 0; i < children.size(); i++) {
			((Drawable) children.get(i)).open();
		}
	}
	
	@Override
	public void close() {
		openCount -= 1;
		for (int i = 0; i < children.size(); i++) {
			((Drawable) children.get(i)).close();
		}
	}
	
}
