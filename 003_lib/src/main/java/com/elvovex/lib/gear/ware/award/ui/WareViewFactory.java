/*
 * Factory behind WareView.TYPE. Each create call returns a new GainWare built on the default
 * environment.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;

class WareViewFactory extends AbstractWareViewType {

	final WareViewType factory;
	
	WareViewFactory(WareViewType factory) {
		this.factory = factory;
	}

	@Override
	public WareView create(ViewCache cache) {
		return new GainWare();
	}

}
