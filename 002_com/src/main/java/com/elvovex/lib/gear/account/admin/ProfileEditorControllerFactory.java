package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.core.ui.mvc.ViewFactory;
import com.elvovex.lib.core.ui.mvc.ViewFactoryProvider;

/**
 * Provides ProfileEditorControllerProvider for ProfileEditorController.
 */
final class ProfileEditorControllerFactory extends ViewFactory {

	public ProfileEditorBinding createController() {
		return new ProfileEditorControllerProvider(this);
	}

	@Override
	public ViewFactoryProvider newProvider() {
		// Each call returns a new provider.
		return createController();
	}

}
