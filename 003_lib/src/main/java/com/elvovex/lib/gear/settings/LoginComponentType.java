package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of the main board; its default factory builds a MainScreen without an avatar icon sheet
 * (the application registers a factory that supplies it).
 */
class LoginComponentType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new LoginComponentFactoryBase() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new MainScreen(cache, null);
			}
		};
	}
}
