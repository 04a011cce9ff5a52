/*
 * Key for the awards window view. Each createFactory call returns a new AwardsViewFactory.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewKey;

class AwardsViewType extends ViewKey {

	@Override
	public AwardsViewFactoryBase createFactory() {
		return new AwardsViewFactory(this);
	}
	
}
