/*
 * Key whose createFactory builds a new ViewFactoryImpl on each call, through the typed create
 * method.
 */
package com.elvovex.lib.gear.ware.translation;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class TranslationViewKey extends ViewKey {

	public ViewFactoryBase create() {
		return new ViewFactoryImpl(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return this.create();
	}
	
}
