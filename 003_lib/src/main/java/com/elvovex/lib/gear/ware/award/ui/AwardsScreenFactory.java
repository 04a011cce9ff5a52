/*
 * Key for awards screens; each createFactory call returns a new AwardsScreenProvider bound to this
 * key.
 */
package com.elvovex.lib.gear.ware.award.ui;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class AwardsScreenFactory extends ViewKey {

	public AwardsScreenFactoryBase create() {
		return new AwardsScreenProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return create();
	}
	
}
