package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * ViewFactory for the default support view; unlike the panel creators it passes the environment on.
 */
class SupportViewCreator extends SupportViewCreatorBase {

	final SupportViewDescriptor factory;

	SupportViewCreator(SupportViewDescriptor factory) {
		this.factory = factory;
	}
	
	public SupportViewBase createView(ViewCache environment) {
		return new SupportView(environment);
	}

	@Override
	public ViewHandle create(ViewCache environment) {
		return createView(environment);
	}

}
