package com.elvovex.lib.gear.core.account.list;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key and builder of gear lists: builds a GearListPanel.
 */
final class GearListFactory extends ViewKey implements ViewFactory {

	@Override
	public ViewFactory createFactory() {
		return this;
	}

	@Override
	public ViewKey getKey() {
		return GearListBase.FACTORY;
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return new GearListPanel(cache);
	}

}
