/*
 * View key whose createFactory returns a new ItemViewProvider tied to this key on every call.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class ItemViewFactory extends ViewKey {

	public ItemViewProviderBase createProvider() {
		return new ItemViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
