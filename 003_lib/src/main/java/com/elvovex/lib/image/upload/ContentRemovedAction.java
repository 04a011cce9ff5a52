/*
 * Handle listener of a RemovableContentView; when started, it calls the view's removeListener,
 * which setRemoveListener must have assigned beforehand.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class ContentRemovedAction extends HandleAdapter {

	private final RemovableContentView owner;
	
	ContentRemovedAction(RemovableContentView owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		owner.removeListener.onRemove();
	}
	
}
