package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewType;

public abstract class AccountUpdateComponentDescriptor implements ViewFactory {

	/**
	 * Final, so every subclass registers under AccountUpdateComponent.type.
	 */
	@Override
	public final ViewType getKey() {
		return AccountUpdateComponent.type;
	}

}
