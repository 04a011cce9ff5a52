package com.elvovex.lib.profile.ui;

import com.elvovex.lib.core.ui.view.ViewDescriptor;
import com.elvovex.lib.core.ui.view.ViewFactory;

class ProfileFactory extends ViewDescriptor {

	public ProfileFactoryBase create() {
		return new ProfileFactoryImpl(this);
	}

	@Override
	public ViewFactory getFactory() {
		return create();
	}

}
