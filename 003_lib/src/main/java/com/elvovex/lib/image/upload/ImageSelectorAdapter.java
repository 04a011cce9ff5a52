/*
 * Turns toolbar state changes into selection-change calls on the selector's listener, skipping
 * them while none is set.
 */
package com.elvovex.lib.image.upload;

class ImageSelectorAdapter implements ToolbarStateListener {
	
	final ImageSelector owner;
	
	ImageSelectorAdapter(ImageSelector owner) {
		this.owner = owner;
	}

	@Override
	public void onStateChanged(boolean selected) {
		if (this.owner.listener != null) this.owner.listener.onSelectionChanged(selected);
	}
	
}
