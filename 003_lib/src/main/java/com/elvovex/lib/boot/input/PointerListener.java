package com.elvovex.lib.boot.input;

/**
 * Defines pointer state.
 */
public interface PointerListener {

	/**
	 * Moves the pointer to the given location.
	 */
	public void moveTo(int x, int y);

	/**
	 * Sets the pointer button buttonIndex to the given state.
	 */
	public void setButton(int x, int y, int buttonIndex, boolean pressed);
	
	/**
	 * Resets the listener.
	 */
	public void reset2();
	
	/**
	 * Changes the pointer scale.
	 */
	public void setScale(float scale);

}
