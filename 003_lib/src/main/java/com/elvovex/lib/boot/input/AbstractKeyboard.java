/*
 * Fans pointer events out to registered PointerListener objects while keeping a little state of
 * its own. moveTo and setButton first record the latest x and y in the width and height fields,
 * and setButton also stores the pressed state of the button id. Each of them then forwards the
 * same arguments to every listener by list index. reset2 and setScale only forward, setScale after
 * bumping a call counter, and subclasses supply the KeyboardApi methods left open here.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.collection.ObjectList;

/** Base pointer input that tracks position and button states and forwards all events to its listeners. */
public abstract class AbstractKeyboard implements PointerListener, KeyboardApi {

	@Override
	public final LocalizedString getName() { return TITLE; }

	// listener management
	private final ObjectList listeners = new ObjectList(4);

	private int width;
	private int height;
	/**
	 * One flag per MouseButton value, so the ordinals of L and R index it directly.
	 */
	private final boolean[] modifierStates;
	private int pressCount;

	protected AbstractKeyboard() {
		super();
		this.width = 0;
		this.height = 0;
		this.modifierStates = new boolean[MouseButton.all().length];
		this.pressCount = 0;

	}

	@Override
	public final void addListener(PointerListener listener) {
		listeners.add(listener);
	}
		
	@Override
	public final void removeListener(PointerListener listener) {
		listeners.remove(listener);
	}

	@Override
	public int getWidth() {
		return width;
	}

	@Override
	public int getHeight() {
		return height;
	}

	@Override
	public boolean isLeftModifier() {
		return modifierStates[MouseButton.L.ordinal()];
	}

	@Override
	public boolean isRightModifier() {
		return modifierStates[MouseButton.R.ordinal()];
	}

	@Override
	public void moveTo(int x, int y) {
		width = x;
		height = y;
		for (int i = 0; i < listeners.size; i++) {
			PointerListener listener = (PointerListener)listeners.get(i);
			listener.moveTo(x, y);
		}
	}

	@Override
	public void setButton(int x, int y, int id, boolean down) {
		width = x;
		height = y;
		// An id such as -1, or one equal to the array length, skips the state update but is still
		// forwarded to the listeners.
		if (id >= 0 && id < modifierStates.length) {
			modifierStates[id] = down;
		}
		for (int i = 0; i < listeners.size; i++) {
			PointerListener listener = (PointerListener)listeners.get(i);
			listener.setButton(x, y, id, down);
		}
	}

	@Override
	public void reset2() {
		for (int i = 0; i < listeners.size; i++) {
			PointerListener listener = (PointerListener)listeners.get(i);
			listener.reset2();
		}
	}

	@Override
	public void setScale(float scale) {
		pressCount++;

		// forward to all listeners
		for (int i = 0; i < listeners.size; i++) {
			PointerListener listener = (PointerListener)listeners.get(i);
			listener.setScale(scale);
		}
	}
}
