package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.Design;
import com.elvovex.lib.core.layout.design.DesignContext;

/**
 * Factory for profile forms; the stored type is kept but not read here.
 */
class ProfileFormFactory extends ProfileFormFactoryBase {

	final ProfileFormType type;

	ProfileFormFactory(final ProfileFormType type) {
		this.type = type;
	}

	public ProfileForm createForm(final DesignContext context) {
		return new ProfileFormImpl(context);
	}

	@Override
	public Design create(final DesignContext context) {
		// delegates to the typed factory method
		return createForm(context);
	}
}
