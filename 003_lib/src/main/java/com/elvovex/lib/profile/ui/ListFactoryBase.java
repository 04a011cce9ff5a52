package com.elvovex.lib.profile.ui;

import com.elvovex.lib.core.ui.view.ViewDescriptor;
import com.elvovex.lib.core.ui.view.ViewFactory;

public abstract class ListFactoryBase implements ViewFactory {

	@Override
	public final ViewDescriptor getKey() {
		return BaseListView.FACTORY;
	}

}
