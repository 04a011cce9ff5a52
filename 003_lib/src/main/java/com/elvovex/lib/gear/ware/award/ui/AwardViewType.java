package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Key type whose factory builds award list views.
 */
class AwardViewType extends ViewType {

	@Override
	public AbstractAwardViewType createFactory() {
		return new AwardViewFactory(this);
	}
	
}
