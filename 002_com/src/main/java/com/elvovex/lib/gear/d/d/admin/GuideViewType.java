package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.kit.ui.view.ComponentFactory;
import com.elvovex.lib.kit.ui.view.ComponentType;

/**
 * Each factory() call returns a new factory instance; nothing is cached.
 */
final class GuideViewType extends ComponentType {

	public GuideViewFactoryBase createFactory() {
		return new GuideViewTypeFactory(this);
	}

	@Override
	public ComponentFactory factory() {
		return createFactory();
	}

}
