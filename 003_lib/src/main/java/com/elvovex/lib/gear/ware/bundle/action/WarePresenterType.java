/*
 * View key for ware presenters; each createFactory call builds a new WarePresenterFactory bound to
 * this key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class WarePresenterType extends ViewKey {

	public WarePresenterSource create() {
		return new WarePresenterFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}

}
