/*
 * Declares one no-argument callback, onReady, for implementors to receive.
 */
package com.elvovex.lib.gear.room.editor;

public interface ReadyListener {

	public void onReady();
	
}
