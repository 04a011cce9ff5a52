/*
 * Factory behind AwardView.TYPE. Each create call returns a new AwardListView built on the default
 * environment.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewCache;

class AwardViewFactory extends AbstractAwardViewType {

	final AwardViewType factory;
	
	AwardViewFactory(AwardViewType factory) {
		this.factory = factory;
	}

	@Override
	public AwardView create(ViewCache cache) {
		return new AwardListView();
	}

}
