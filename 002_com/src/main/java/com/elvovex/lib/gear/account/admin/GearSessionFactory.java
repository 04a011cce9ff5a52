package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.store.gui.mvc.ControllerProvider;
import com.elvovex.lib.store.gui.mvc.ControllerType;

/**
 * Controller type for GearSession; each provider it creates is a new GearSessionCreator.
 */
final class GearSessionFactory extends ControllerType {

	public GearSessionSupplier createSupplier() {
		return new GearSessionCreator(this);
	}
	
	@Override
	public ControllerProvider createProvider() {
		// Returns the typed supplier as the generic provider.
		return createSupplier();
	}
	
}
