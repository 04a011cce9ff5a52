package com.elvovex.lib.image.upload;

import com.elvovex.lib.ui.buttons.CloseListener;

/**
 * This action will release all pages once the viewer has been closed, if the viewer is active.
 */
class PlayAllAction implements CloseListener {
	
	/**
	 * Releasing happens only when the owner is active and has pages.
	 */
	private final PageViewer owner;

	PlayAllAction(PageViewer owner) {
		this.owner = owner;
	}

	@Override
	public void onClose() {
		if (owner.active && owner.pages != null) {
			for (int i = 0; i < owner.pages.length; i++) {
				// Every element must be non-null, or this throws.
				owner.pages[i].release();
			}
		}
	}

}
