/*
 * Holds one process-wide tri-state switch: an unset (null) value reads as enabled, and
 * setEnabled(null) restores that default.
 */
package com.elvovex.lib.app.ui.dropdown;

import com.elvovex.lib.boot.lifecycle.Marker;

public final class EditorFlags implements Marker {

	private static Boolean enabled = null;
	
	public static boolean isEnabled() {
		if (enabled == null) {
			return true;
		} else {
			return enabled; 
		}
	}
	
	public static void setEnabled(Boolean enabled) {
		EditorFlags.enabled = enabled;
	}
	
}
