/*
 * Concrete factory returned by AccountUpdateComponentType.create; each create call builds a new
 * UserAdminPanel on the given cache.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.ui.view.ViewCache;

class AccountUpdateComponentFactory extends AccountUpdateComponentDescriptor {

	final AccountUpdateComponentType type; 
	
	AccountUpdateComponentFactory(AccountUpdateComponentType type) {
		this.type = type;
	}

	public AccountUpdateComponent createView(ViewCache cache) {
		return new UserAdminPanel(cache);
	}

	/**
	 * Generic ViewFactory entry point that delegates to createView, so both paths yield the same
	 * panel type.
	 */
	@Override
	public ViewHandle create(ViewCache cache) {
		return createView(cache);
	}

}
