/*
 * Reports handle pulls to the toolbar's state listener, only when state is false, passing inserted
 * as the selected flag.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleListener;

class ImageToolbarAdapter implements HandleListener {
	
	final ImageToolbar owner;
	
	ImageToolbarAdapter(ImageToolbar owner) {
		this.owner = owner;
	}

	@Override
	public void onPull(boolean state, boolean inserted) {
		if (!state) {
			owner.listener.onStateChanged(inserted);
		}
	}

	@Override
	public void onReset() {  }
	
}
