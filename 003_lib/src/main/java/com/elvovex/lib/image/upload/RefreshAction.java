/*
 * Handle listener that, when started, calls onLoaded on the owning RemovableImageEditor's
 * listener.
 */
package com.elvovex.lib.image.upload;

import com.elvovex.lib.app.ui.dropdown.HandleAdapter;

class RefreshAction extends HandleAdapter {

	private final RemovableImageEditor owner;
	
	RefreshAction(RemovableImageEditor owner) {
		this.owner = owner;
	}
	
	@Override
	public void start() {
		owner.listener.onLoaded();
	}
	
}
