/*
 * Notification with no arguments; ContentRelay fires it when a ContentViewer's inner viewer
 * reports a removal.
 */
package com.elvovex.lib.image.upload;

public interface ChangeListener2 {

	void onChange();
	
}
