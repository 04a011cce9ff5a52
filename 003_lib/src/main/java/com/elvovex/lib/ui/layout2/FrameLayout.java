package com.elvovex.lib.ui.layout2;

/**
 * The frame layout provides the toolbar, the status bar, the menu
 * and the title of a frame.
 */
public interface FrameLayout extends Frame {
	
	/**
	 * Returns the toolbar.
	 */
	public FrameHandler getToolbar();

	/**
	 * Returns the status bar.
	 */
	public FrameState getStatus();
	
	/**
	 * Returns the menu.
	 */
	public FrameItem getMenu();
	
	/**
	 * Returns the title listener.
	 */
	public FrameListener getTitle();
	
}
