package com.elvovex.lib.sound.editor;

/**
 * Listener for the panel-level volume change, called by VolumeChangeBridge.
 */
public interface VolumeChangeListener {
	
	/**
	 * Called if the volume value changes.
	 */
	void onChange();

}
