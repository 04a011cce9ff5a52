package com.elvovex.lib.ui.control;

/**
 * A hyperlink button listener.
 * 
 */
public interface LinkListener {
	
	/**
	 * Called when a link is rolled over or pressed; the same link may be reported repeatedly while
	 * the pointer moves.
	 */
	public void onHighlight(String link);
	public void onClear();
	public void onActivate(String link);
	
}
