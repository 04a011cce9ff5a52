/*
 * Factory behind AbstractAwardsView.TYPE. Each create call builds a new AwardsView on the cache it
 * is given.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;

class AwardsViewFactory extends AwardsViewFactoryBase {

	final AwardsViewType factory;
	
	AwardsViewFactory(AwardsViewType factory) {
		this.factory = factory;
	}

	@Override
	public AbstractAwardsView create(ViewCache cache) {
		return new AwardsView(cache);
	}

}
