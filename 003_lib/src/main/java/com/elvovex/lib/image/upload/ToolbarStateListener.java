/*
 * Receives the new selected state when the toolbar handle is pulled.
 */
package com.elvovex.lib.image.upload;

public interface ToolbarStateListener {
	
	public void onStateChanged(boolean selected);
	
}
