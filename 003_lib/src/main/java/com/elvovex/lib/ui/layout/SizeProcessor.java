package com.elvovex.lib.ui.layout;

/**
 * Supplies the minimum width and height of a sized layout.
 */
public interface SizeProcessor {
	
	/**
	 * Minimum width for the widget; may ignore the widget argument.
	 */
	public int getWidth(SizedLayout2 widget);
	
	public int getHeight(SizedLayout2 widget);

}
