/*
 * Turns each document change into an image callback that carries the owner's current gear, and
 * does nothing while no listener is set.
 */
package com.elvovex.lib.gear.panel;

class ImagePanelListener implements DocumentChangeListener {

	final ImagePanel owner;

	ImagePanelListener(ImagePanel owner) {
		this.owner = owner;
	}
	
	@Override public void onChanged() {
		// notify listener...
		if (owner.listener != null) {
			owner.listener.onImageChanged(owner.getImage());
		}
	}
	
}
