/*
 * ViewKey for profile views; each createFactory call returns a new ProfileFactoryImpl holding this
 * key.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class ProfileFactory extends ViewKey {

	public ProfileFactoryBase create() {
		return new ProfileFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
