package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.Component;
import com.elvovex.lib.kit.ui.view.ViewContext;

/**
 * Creates GuideView instances for GuideViewBase.TYPE.
 */
class GuideViewTypeFactory extends GuideViewFactoryBase {
	
	final GuideViewType factory;
	
	GuideViewTypeFactory(GuideViewType factory) {
		this.factory = factory;
	}
	
	public GuideViewBase createGuideView(ViewContext parent) {
		// The parent context is not passed on; GuideView always uses the default context.
		return new GuideView();
	}

	@Override
	public Component create(ViewContext parent) {
		return createGuideView(parent);
	}
		
}
