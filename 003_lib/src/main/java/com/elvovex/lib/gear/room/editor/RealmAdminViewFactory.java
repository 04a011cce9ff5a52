/*
 * Key for the admin view; each createFactory call returns a new RealmAdminViewProvider holding
 * this key.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RealmAdminViewFactory extends ViewKey {

	public RealmAdminViewProviderBase createProvider() {
		return new RealmAdminViewProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
