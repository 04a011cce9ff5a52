/*
 * Callback that ToggleGroup invokes after its selected index has changed.
 */
package com.elvovex.lib.ui.control;

public interface SelectionListener {

	public void onSelectionChanged();
	
}
