/*
 * Factory held by ProfileEditorType that builds ProfileEditorImpl views. create returns whatever
 * createEditor returns, so overriding createEditor changes both methods.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class ProfileEditorFactory extends ProfileEditorFactoryBase {

	final ProfileEditorType type;

	ProfileEditorFactory(final ProfileEditorType type) {
		this.type = type;
	}

	public ProfileEditor createEditor(final ViewCache context) {
		return new ProfileEditorImpl(context);
	}

	@Override
	public ViewHandle create(final ViewCache context) {
		// delegates to the typed factory method
		return createEditor(context);
	}

}
