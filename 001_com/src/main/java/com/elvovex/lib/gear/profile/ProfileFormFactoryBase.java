package com.elvovex.lib.gear.profile;

import com.elvovex.lib.core.layout.design.DesignFactory;
import com.elvovex.lib.core.layout.design.DesignType;

public abstract class ProfileFormFactoryBase implements DesignFactory {

	/**
	 * Always returns ProfileForm.TYPE, the type created by this factory.
	 */
	@Override
	public final DesignType getType() {
		// Final so subclasses cannot report a type other than the one they create.
		return ProfileForm.TYPE;
	}
}
