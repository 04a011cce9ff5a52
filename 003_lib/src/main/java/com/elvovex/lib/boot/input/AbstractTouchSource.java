package com.elvovex.lib.boot.input;

import com.elvovex.lib.collection.ObjectList;

/**
 * Abstract touch source implementation.
 * 
 * This abstract class helps with inheritance and dispatching events to listeners.
 */
public abstract class AbstractTouchSource implements TouchSource, TouchListener {

	public final LocalizedString getName() {
		return TOUCH_NAME;
	}
	
	private final ObjectList listeners = new ObjectList(4);
	
	/**
	 * last position of the first pointer.
	 */
	private int lastX, lastY;

	protected AbstractTouchSource() {
		lastX = 0;
		lastY = 0;
	}
	
	public final void addListener(TouchListener listener) {
		listeners.add(listener);
	}

	public final void removeListener(TouchListener listener) {
		listeners.remove(listener);
	}

	/**
	 * Only pointer 0 updates the last position, so it follows the first finger the way a mouse
	 * cursor would.
	 */
	public void dispatch(int id, boolean pressed, float scale, int x, int y) {
		// update last positions (mouse-like)
		if (id == 0) {
			lastX = x;
			lastY = y;
		}
		
		// dispatch to all listeners	
		for (int i=0; i<listeners.size; i++) {
			TouchListener listener = (TouchListener)listeners.get(i);
			listener.dispatch(id, pressed, scale, x, y);
		}
	}

	/**
	 * Forwards the reset to every listener; this source keeps its own last position.
	 */
	public void reset2() {
		// dispatch to all listeners	
		for (int i=0; i<listeners.size; i++) {
			TouchListener listener = (TouchListener)listeners.get(i);
			listener.reset2();
		}
	}
	
}
