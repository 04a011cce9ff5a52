package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.dialog.view.ViewProviderFactory;

/**
 * Every call to getViewFactory builds a fresh provider bound to this factory.
 */
class RealmRendererFactory extends ViewProviderFactory {

	public RealmRendererProviderBase createProvider() {
		return new RealmRendererProvider(this);
	}

	@Override
	public ViewFactory getViewFactory() {
		// Returns a new provider on each call rather than a cached one.
		return createProvider();
	}
	
}
