/*
 * Builds a RealmAdminPanel for a given view cache. create returns what createView returns, so
 * handle lookups and typed callers get the same panel type.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RealmAdminViewProvider extends RealmAdminViewProviderBase {

	final RealmAdminViewFactory factory;
	
	RealmAdminViewProvider(RealmAdminViewFactory factory) {
		this.factory = factory;
	}

	public RealmAdminView createView(ViewCache cache) {
		return new RealmAdminPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
}
