/*
 * Argument-free callbacks a selection view fires on item or node change.
 */
package com.elvovex.lib.gear.panel;

public interface SelectionEvents {

	void onItemChanged();
	
	void onNodeChanged();
	
}
