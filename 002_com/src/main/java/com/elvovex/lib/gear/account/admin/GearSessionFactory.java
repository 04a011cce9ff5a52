/*
 * View key whose createFactory returns a new GearSessionCreator tied to this key on every call.
 */
package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

final class GearSessionFactory extends ViewKey {

	public GearSessionSupplier createSupplier() {
		return new GearSessionCreator(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createSupplier();
	}
	
}
