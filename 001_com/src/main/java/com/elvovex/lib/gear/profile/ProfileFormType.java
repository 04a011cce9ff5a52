/*
 * createFactory delegates to newFactory, so each call makes a new ProfileFormFactory holding this
 * type.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignFactory;
import com.elvovex.lib.core.layout.design.DesignType;
import com.elvovex.lib.gear.profile.view.ProfilePanel;

/**
 * Design type whose factory builds ProfilePanel instances.
 */
final class ProfileFormType extends DesignType {

	public ProfileFormFactoryBase newFactory() {
		return new ProfileFormFactory(this);
	}

	@Override
	public DesignFactory createFactory() {
		return newFactory();
	}

}
