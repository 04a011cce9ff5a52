package com.elvovex.lib.boot.input;

/**
 * Touch input. 
 */
public interface TouchSource extends HasName {

	/** Name of this input. */
	LocalizedString TOUCH_NAME = new LocalizedString("Touch[i18n]: Touch");	

	
	/**
	 * Adds the given touch listener.
	 */
	public void addListener(TouchListener listener);

	/**
	 * Removes the given touch listener.
	 */
	public void removeListener(TouchListener listener);
	
}
