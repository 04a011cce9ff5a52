/*
 * View factory that creates WareDetailPanel presenters with no icon set; create forwards to
 * createPresenter, so both return the same kind of presenter.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class WarePresenterFactory extends WarePresenterSource {

	@SuppressWarnings("unused")
	final WarePresenterType owner;
	
	WarePresenterFactory(WarePresenterType owner) {
		this.owner = owner;
	}

	public WarePresenter createPresenter(ViewCache cache) {
		return new WareDetailPanel(cache, null);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPresenter(cache);
	}
	
}
