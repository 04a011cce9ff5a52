package com.elvovex.lib.gear.settings;

/**
 * Interface used to notify listeners of menu item selection.
 */
public interface SelectionListener {
	
	/**
	 * Notify of an item select e.g. menu entry.
	 * 
	 * @param text item text
	 */
	void onSelect(String text);
	
}
