/*
 * View key for PageManager; createFactory returns a new PageManagerFactoryImpl, which builds
 * TabbedPageManager instances.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PageManagerFactory extends ViewKey {
	
	public WallViewBase create() {
		return new PageManagerFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
