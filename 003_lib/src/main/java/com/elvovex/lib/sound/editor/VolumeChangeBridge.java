/*
 * Forwards volume changes from the model to the panel's VolumeChangeListener, skipping them while
 * none is set.
 */
package com.elvovex.lib.sound.editor;

class VolumeChangeBridge implements VolumeModelListener {

	final VolumeControlPanel panel;
	
	VolumeChangeBridge(VolumeControlPanel panel) {
    	this.panel = panel;
	}
	
	@Override
	public void onChange() {
		if (panel.listener != null) {
			panel.listener.onChange();
		}
	}

}
