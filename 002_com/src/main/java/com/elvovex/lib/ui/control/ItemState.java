package com.elvovex.lib.ui.control;

/**
 * Logical state of a combo box item.
 * 
 */
public enum ItemState {

	/**
	 * Item is in normal state.
	 */
	NORMAL,
	
	/**
	 * Item is in rollover state.
	 */
	ROLLOVER,
	
	/**
	 * Item is pressed but not selected.
	 */
	PRESSED;
	
	// cached values
	private static final ItemState[] ALL = ItemState.values(); 
	
}
