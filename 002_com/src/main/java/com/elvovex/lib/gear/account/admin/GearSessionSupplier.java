package com.elvovex.lib.gear.account.admin;

import com.elvovex.lib.store.gui.mvc.ControllerProvider;
import com.elvovex.lib.store.gui.mvc.ControllerType;

/**
 * Fixes the type of every session provider to GearSession.factory so registry lookups match.
 */
public abstract class GearSessionSupplier implements ControllerProvider {

	@Override
	public final ControllerType getType() {
		// Final, so subclasses cannot report another type.
		return GearSession.factory;
	}
	
}
