package com.elvovex.lib.gear.settings;

/**
 * Interface used to receive selected items.
 */
public interface MenuListener {

	/**
	 * Notify of an item selection e.g. menu entry.
	 * 
	 * @param text item text
	 */
	void onSelect(String text);
	
}
