/*
 * Builds a RealmView for a given view cache. create returns what createView returns, so handle
 * lookups and typed callers get one renderer type.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class RealmRendererProvider extends RealmRendererProviderBase {

	final RealmRendererFactory factory;
	
	RealmRendererProvider(RealmRendererFactory factory) {
		this.factory = factory;
	}

	public RealmRenderer createView(ViewCache cache) {
		return new RealmView(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}
}
