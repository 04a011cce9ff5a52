/*
 * View key for PageBase; each createFactory call returns a new PageBaseFactoryImpl bound to this
 * key.
 */
package com.elvovex.lib.gear.post.panel;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PageBaseFactory extends ViewKey {
	
	public PageTypeBase create() {
		return new PageBaseFactoryImpl(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
