/*
 * A view key whose createFactory returns a new ProfilePageFactory on each call, linking FACTORY to
 * ProfilePage creation.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class ProfilePageProvider extends ViewKey {

	public ProfilePageFactoryBase provider() {
		return new ProfilePageFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return provider();
	}
}
