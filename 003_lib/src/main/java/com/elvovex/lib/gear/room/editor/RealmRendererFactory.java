/*
 * Key for realm renderers; each createFactory call returns a new RealmRendererProvider holding
 * this key.
 */
package com.elvovex.lib.gear.room.editor;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class RealmRendererFactory extends ViewKey {

	public RealmRendererProviderBase createProvider() {
		return new RealmRendererProvider(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}
	
}
