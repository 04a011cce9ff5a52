package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.dialog.view.ViewProviderFactory;

/**
 * Creates a fresh admin view provider on each request.
 */
class RealmAdminViewFactory extends ViewProviderFactory {

	public RealmAdminViewProviderBase createProvider() {
		return new RealmAdminViewProvider(this);
	}

	@Override
	public ViewFactory getViewFactory() {
		return createProvider();
	}
	
}
