/*
 * Factory created by ProfileFormType that builds a ProfilePanel for each view cache. create goes
 * through createForm, so overriding createForm changes what create returns.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

class ProfileFormFactory extends ProfileFormFactoryBase {

	final ProfileFormType type;

	ProfileFormFactory(final ProfileFormType type) {
		this.type = type;
	}

	public ProfileForm createForm(final ViewCache context) {
		return new ProfilePanel(context);
	}

	@Override
	public ViewHandle create(final ViewCache context) {
		// delegates to the typed factory method
		return createForm(context);
	}
}
