package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.ui.view.ViewDescriptor;
import com.elvovex.lib.ui.view.ViewHost;

public abstract class BaseView extends ViewHost {

	public static final ViewDescriptor FACTORY = new ProfileFactory();

	protected BaseView(ViewCache helper) {
		super(helper);
	}

}
