package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

/**
 * Builds a new factory on every getFactory call.
 */
class AccountUpdateComponentType extends ViewType {

	public AccountUpdateComponentDescriptor create() {
		return new AccountUpdateComponentFactory(this);
	}

	@Override
	public ViewFactory getFactory() {
		return create();
	}
	
}
