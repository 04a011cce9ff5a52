/*
 * View key whose createFactory returns a new ProfileEditorPanelProvider bound to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class ProfileEditorPanelFactory extends ViewKey {

	@Override
	public ProfileEditorPanelProvider createFactory() {
		return new ProfileEditorPanelProvider(this);
	}
}
