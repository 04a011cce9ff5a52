package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the factory key so every provider subclass registers under PersonalDataPanelBase.FACTORY.
 */
public abstract class PersonalDataPanelProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return PersonalDataPanelBase.FACTORY;
	}

}
