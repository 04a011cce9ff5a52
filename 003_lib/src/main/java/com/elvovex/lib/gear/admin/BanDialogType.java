/*
 * View key whose factory creation returns a new BanDialogFactory bound to this key.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class BanDialogType extends ViewKey {

	public AbstractBanDialogFactory getFactory() {
		return new BanDialogFactory(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return getFactory();
	}
	
}
