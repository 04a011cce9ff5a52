/*
 * Design type for the profile editor; each createFactory call returns a new ProfileEditorFactory
 * bound to this type.
 */
package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignFactory;
import com.elvovex.lib.core.layout.design.DesignType;

final class ProfileEditorType extends DesignType {

	public ProfileEditorFactoryBase newFactory() {
		return new ProfileEditorFactory(this);
	}

	@Override
	public DesignFactory createFactory() {
		return newFactory();
	}

}
