/*
 * Key used as ProfileEditorController.TYPE; createFactory returns a
 * ProfileEditorControllerProvider tied to this key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

class ProfileEditorControllerFactory extends ViewKey {

	@Override
	public ProfileEditorProviderBase createFactory() {
		return new ProfileEditorControllerProvider(this);
	}
}
