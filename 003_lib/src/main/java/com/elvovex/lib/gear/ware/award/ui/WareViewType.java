/*
 * Key for the award row view. Each createFactory call returns a new WareViewFactory.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewKey;

class WareViewType extends ViewKey {

	@Override
	public AbstractWareViewType createFactory() {
		return new WareViewFactory(this);
	}

}
