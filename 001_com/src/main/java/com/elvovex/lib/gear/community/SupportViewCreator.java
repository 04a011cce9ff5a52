package com.elvovex.lib.gear.community;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.base.layout.view.Environment;

/**
 * Creator for the default support view; unlike the panel creators it passes the environment on.
 */
class SupportViewCreator extends SupportViewCreatorBase {

	final SupportViewDescriptor factory;

	SupportViewCreator(SupportViewDescriptor factory) {
		this.factory = factory;
	}
	
	public SupportViewBase createView(Environment environment) {
		return new SupportView(environment);
	}

	@Override
	public Component build(Environment environment) {
		return createView(environment);
	}

}
