package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Key type whose factory builds gain ware rows.
 */
class WareViewType extends ViewType {

	@Override
	public AbstractWareViewType createFactory() {
		return new WareViewFactory(this);
	}

}
