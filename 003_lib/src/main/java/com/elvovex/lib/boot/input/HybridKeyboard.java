/*
 * Merges two optional key sources behind one listener list. The alt state is read from the
 * hardware source, while modifiers, input size and reset go to the onscreen source only. It
 * subscribes itself to both sources when its first listener is added and unsubscribes when its
 * last listener is removed.
 */
package com.elvovex.lib.boot.input;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.geometry.Size;

/** A hybrid keyboard where modifiers are obtained from the hardware keyboard and
 * other components from the onscreen keyboard. */
public final class HybridKeyboard extends AbstractKeyboardInput {

	private final KeyboardInput hardware;
	private final KeyboardInput onscreen;
	
	public HybridKeyboard(KeyboardInput hardware, KeyboardInput onscreen) {
		// isCtrlDown serves as the onscreen marker here: a non-null hardware source must return
		// false and a non-null onscreen source must return true.
		if (hardware != null && hardware.isCtrlDown()) throw new RuntimeBootException("Hardware keyboard is an Onscreen keyboard.");
		if (onscreen != null && !onscreen.isCtrlDown()) throw new RuntimeBootException("Onscreen keyboard is a Hardware keyboard.");
		this.hardware = hardware;
		this.onscreen = onscreen;
	}
	
	@Override
	public void addListener(KeyListener listener) {
		// The size is checked before adding, so later listeners do not subscribe to the sources
		// again.
		if (listeners.size() == 0) {
			if (hardware != null) hardware.addListener(this);
			if (onscreen != null) onscreen.addListener(this);
		}
		super.addListener(listener);
	}

	@Override
	public void removeListener(KeyListener listener) {
		super.removeListener(listener);
		// The size is checked after removal, so the sources are dropped only once no listener
		// remains.
		if (listeners.size() == 0) {
			if (hardware != null) hardware.removeListener(this);
			if (onscreen != null) onscreen.removeListener(this);
		}
	}
	
	@Override
	public boolean isAltDown() {
		return hardware != null && hardware.isAltDown();
	}

	@Override
	public boolean isCtrlDown() {
		return onscreen != null;
	}

	@Override
	public void setModifiers(Modifiers modifiers) {
		if (onscreen != null) onscreen.setModifiers(modifiers);
	}
	
	@Override
	public Size getInput() {
		if (onscreen != null) {
			return onscreen.getInput();
		} else {
			return null;
		}
	}

	@Override
	public void reset() {
		if (onscreen != null) onscreen.reset();
	}
	
}
