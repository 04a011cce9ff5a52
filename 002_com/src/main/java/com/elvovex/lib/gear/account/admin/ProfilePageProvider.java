package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.base.ui.page.ComponentFactory;
import com.elvovex.lib.base.ui.page.ComponentType;

/**
 * Component type whose factory builds ProfilePage instances.
 */
final class ProfilePageProvider extends ComponentType {

	public ProfilePageFactoryBase provider() {
		return new ProfilePageFactory(this);
	}

	@Override
	public ComponentFactory createFactory() {
		return provider();
	}
}
