/*
 * Key behind ContentViewBase.FACTORY; each createFactory call returns a new ContentViewBuilder
 * bound to this key.
 */
package com.elvovex.lib.gear.panel;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;


final class ContentViewFactory extends ViewKey {

	public ContentViewProviderBase create() {
		return new ContentViewBuilder(this);
	}

	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
