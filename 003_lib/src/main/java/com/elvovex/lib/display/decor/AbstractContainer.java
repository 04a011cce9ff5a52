package com.elvovex.lib.display.decor;

import com.elvovex.lib.boot.bitmap.Surface;
import com.elvovex.lib.collection.ObjectList;

/**
 * Represents an optionally decorated surface that can display children where 
 * children can be added, removed, etc. This abstract base class can never be 
 * instantiated directly.
 */
public abstract class AbstractContainer extends AbstractDecoration {
	
	private final ObjectList children;
	/**
	 * This counts how many retains are outstanding, and each child holds that many retains while
	 * it is in the list.
	 */
	private int activeDepth = 0;

	protected AbstractContainer(int initialCapacity) {
		this.children = new ObjectList(initialCapacity);
	}

	protected void add(Surface surface) {
		insert(surface, children.size);
	}
	
	protected void insert(Surface surface, int index) {
		// if we are active then make sure the surface too is activated
		for (int i=0; i<activeDepth; i++) {
			surface.retain();
		}
		// set surface
		children.insert(index, surface);
	}
	
	protected void remove(Surface surface) {
		// A surface that is not found gets no releases, which keeps the counts balanced. Only one
		// occurrence is removed each time.
		if (children.remove(surface)) {
			// we only want to decrease active depth if we really removed the item
			for (int i=0; i<activeDepth; i++) {
				surface.release();
			}
		}
	}
	
	protected void clear() {
		// Removing from the end releases each child in turn and avoids shifting the remaining
		// elements.
		while (children.size > 0) {
			remove((Surface)children.get(children.size-1));
		}
	}

	public final Surface getChild(int index) {
		return (Surface)children.get(index);
	}

	public final int size() {
		return children.size;
	}
	
	@Override
	public void retain() {
		activeDepth++;
		for (int i=0; i<children.size; i++) {
			((Surface)children.get(i)).retain();
		}
	}

	@Override
	public void release() {
		// A release without a matching retain drives the depth negative, after which later inserts
		// would retain nothing.
		activeDepth--;
		for (int i=0; i<children.size; i++) {
			((Surface)children.get(i)).release();
		}
	}
	
}
