/*
 * Key for the award list view. Each createFactory call returns a new AwardViewFactory.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewKey;

class AwardViewType extends ViewKey {

	@Override
	public AbstractAwardViewType createFactory() {
		return new AwardViewFactory(this);
	}
	
}
