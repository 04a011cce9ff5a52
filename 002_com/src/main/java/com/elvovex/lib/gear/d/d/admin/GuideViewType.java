/*
 * View key for the guide view. Each createFactory call returns a new GuideViewTypeFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.d.d.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class GuideViewType extends ViewKey {

	public GuideViewFactoryBase createTypeFactory() {
		return new GuideViewTypeFactory(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createTypeFactory();
	}

}
