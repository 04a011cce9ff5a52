package com.elvovex.lib.boot.input;

/**
 * Implemented by clients interested in touchscreen events.
 */
public interface TouchListener {

	/**
	 * Dispatches the given data as a pointer event. 
	 * 
	 * @param id The pointer index starting at 0 for the first.
	 * @param pressed True if down, false if up.
	 * @param pressure The pointer pressure.
	 * @param x The x-position.
	 * @param y The y-position.
	 */
	public void dispatch(int id, boolean pressed, float pressure, int x, int y);

	/**
	 * Resets the listener.
	 */
	public void reset2();	
	
}
