/*
 * Creates a ProfileEditorPanel for a ViewCache and keeps the key that produced it;
 * ProfileEditorProviderBase fixes the reported key to ProfileEditorController.TYPE.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;

class ProfileEditorControllerProvider extends ProfileEditorProviderBase {

	ProfileEditorControllerProvider(ProfileEditorControllerFactory type) {
		this.type = type;
	}
	
	@Override
	public ProfileEditorController create(ViewCache context) {
		return new ProfileEditorPanel(context);
	}
	
	final ProfileEditorControllerFactory type;	
}
