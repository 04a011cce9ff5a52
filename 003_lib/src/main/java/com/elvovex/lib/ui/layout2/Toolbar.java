package com.elvovex.lib.ui.layout2;

/**
 * The toolbar consists of a header, a footer and its content.
 */
public interface Toolbar extends com.elvovex.lib.ui.toolkit.CompositeModel {

	/**
	 * Returns the toolbar at the header.
	 */
	public ToolbarSlot getHeader();
	
	/**
	 * Returns the footer item.
	 */
	public ToolbarItem getFooter();
	
	/**
	 * Returns the content listener for listening on changes.
	 */
	public ToolbarListener getContent();
	
}
