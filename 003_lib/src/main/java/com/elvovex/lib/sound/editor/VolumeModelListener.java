package com.elvovex.lib.sound.editor;

/**
 * Model-level change callback; VolumeChangeBridge adapts it to the panel listener.
 */
public interface VolumeModelListener {
	
	/**
	 * Called if the volume value changes.
	 */
	void onChange();

}
