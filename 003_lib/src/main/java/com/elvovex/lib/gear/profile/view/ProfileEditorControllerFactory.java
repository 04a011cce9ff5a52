package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.view.ViewType;

/**
 * View type whose factory builds the editor provider.
 */
class ProfileEditorControllerFactory extends ViewType {

	@Override
	public ProfileEditorProviderBase newFactory() {
		return new ProfileEditorControllerProvider(this);
	}
}
