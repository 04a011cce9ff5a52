package com.elvovex.lib.gear.event.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Key of the game editor panel; its default factory builds a QuickGameEditor.
 */
class WarePanelType extends ViewKey {

	@Override
	public ViewFactory createFactory() {
		return new WarePanelFactoryProvider() {
			@Override
			public ViewHandle create(ViewCache cache) {
				return new QuickGameEditor(cache);
			}
		};
	}
}
