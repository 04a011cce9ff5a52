/*
 * Callback that ExitConfirmListener calls once the user confirms leaving the map editor.
 */
package com.elvovex.lib.gear.mapeditor;

public interface CloseListener {

	public void close();
	
}
