/*
 * Creates a new ProfileEditorImpl on each call to create, passing the view cache through as its
 * context; no controller is reused.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ProfileEditorControllerProvider extends ProfileEditorBinding {

	final ProfileEditorControllerFactory factory;

	ProfileEditorControllerProvider(ProfileEditorControllerFactory factory) {
		this.factory = factory;
	}

	public ProfileEditorController newController(ViewCache context) {
		return new ProfileEditorImpl(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return newController(context);
	}

}
