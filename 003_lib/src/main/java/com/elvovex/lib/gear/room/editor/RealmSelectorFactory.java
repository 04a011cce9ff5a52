package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.dialog.view.ViewProviderFactory;

/**
 * Creates a fresh selector provider on each request.
 */
class RealmSelectorFactory extends ViewProviderFactory {

	public RealmSelectorProviderBase createProvider() {
		return new RealmSelectorProvider(this);
	}

	@Override
	public ViewFactory getViewFactory() {
		return createProvider();
	}
	
}
