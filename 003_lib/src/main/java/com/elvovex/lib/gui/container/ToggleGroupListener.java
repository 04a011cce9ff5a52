/*
 * Receives the toggle that a ToggleGroup has just selected.
 */
package com.elvovex.lib.gui.container;

public interface ToggleGroupListener {

	public void onSelected(Toggleable element);
	
}
