package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.page.ComponentFactory;
import com.elvovex.lib.base.ui.page.ComponentType;

/**
 * Ties every subclass factory to ProfilePageBase.FACTORY; final so subclasses cannot report
 * another type.
 */
public abstract class ProfilePageFactoryBase implements ComponentFactory {

	@Override
	public final ComponentType getType() {
		return ProfilePageBase.FACTORY;
	}
	
}
