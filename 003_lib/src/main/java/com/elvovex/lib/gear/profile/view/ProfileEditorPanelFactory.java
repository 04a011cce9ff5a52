package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.app.ui.view.ViewType;

class ProfileEditorPanelFactory extends ViewType {

	@Override
	public ProfileEditorPanelProvider newFactory() {
		return new ProfileEditorPanelProvider(this);
	}
}
