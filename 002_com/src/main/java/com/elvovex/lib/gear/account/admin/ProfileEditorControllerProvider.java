package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.Context;
import com.elvovex.lib.core.ui.mvc.ViewBuilder;

/**
 * Builds a new ProfileEditorImpl per context.
 */
class ProfileEditorControllerProvider extends ProfileEditorBinding {

	final ProfileEditorControllerFactory factory;

	ProfileEditorControllerProvider(ProfileEditorControllerFactory factory) {
		this.factory = factory;
	}

	public ProfileEditorController newController(Context context) {
		return new ProfileEditorImpl(context);
	}

	@Override
	public ViewBuilder build(Context context) {
		// The returned builder is the controller.
		return newController(context);
	}

}
