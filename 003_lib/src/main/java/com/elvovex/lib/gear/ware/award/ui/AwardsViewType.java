package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Key type whose factory builds the awards view.
 */
class AwardsViewType extends ViewType {

	@Override
	public AwardsViewFactoryBase createFactory() {
		return new AwardsViewFactory(this);
	}
	
}
