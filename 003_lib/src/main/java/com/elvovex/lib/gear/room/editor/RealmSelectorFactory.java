/*
 * Key whose createFactory returns a new RealmSelectorProvider holding this key on each call.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RealmSelectorFactory extends ViewKey {

	public RealmSelectorProviderBase createProvider() {
		return new RealmSelectorProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
