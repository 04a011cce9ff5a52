package com.elvovex.lib.app.ui.dropdown;

/**
 * Fires after a selection actually changes, once for each change.
 */
public interface ChangeListener {

	/**
	 * Indicate that the control has internally changed.
	 */
	public void changed();
	
}
