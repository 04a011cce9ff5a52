package com.elvovex.lib.profile.ui;

import com.elvovex.lib.core.ui.view.ViewDescriptor;
import com.elvovex.lib.core.ui.view.ViewFactory;

class ListFactory extends ViewDescriptor {

	public ListFactoryBase create() {
		return new ListFactoryImpl(this);
	}

	@Override
	public ViewFactory getFactory() {
		return create();
	}

}
