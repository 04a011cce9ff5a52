package com.elvovex.lib.boot.input;

import com.elvovex.lib.geometry.Size;
import com.elvovex.lib.boot.input.keys.KeyState;

/**
 * Keyboard input.
 */
public interface KeyboardInput extends HasName {

	/** Name of this input. */
	LocalizedString NAME = new LocalizedString("Keyboard[i18n]: Keyboard");	
	
	/**
	 * Adds key listener.
	 */
	public void addListener(KeyListener listener);
	
	/**
	 * Removes key listener.
	 */
	public void removeListener(KeyListener listener);
	
	/**
	 * The keyboard state.
	 */
	public KeyState getState();

	/**
	 * Whether the ALT key is down.
	 */
	public boolean isAltDown();
	
	/**
	 * Whether the CTRL key is down.
	 */
	public boolean isCtrlDown();
	
	/**
	 * Sets the modifiers.
	 */
	public void setModifiers(Modifiers modifiers);

	/**
	 * The input size.
	 */
	public Size getInput();

	/**
	 * Resets the device.
	 */
	public void reset();
	
}
