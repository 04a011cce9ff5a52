/*
 * Callback invoked by RadioGroup and RadioItem after the group's selected index changes.
 */
package com.elvovex.lib.scroll;

public interface SelectionListener {

	public void selectionChanged();
	
}
