package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * View type whose factory builds tabbed page managers.
 */
class PageManagerFactory extends ViewType {
	
	public WallViewBase create() {
		return new PageManagerFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
