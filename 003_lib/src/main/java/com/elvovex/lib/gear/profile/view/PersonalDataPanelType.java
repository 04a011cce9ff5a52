package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * View type whose factory always builds a new PersonalDataPanel provider.
 */
class PersonalDataPanelType extends ViewType {

	public PersonalDataPanelProviderBase createProvider() {
		return new PersonalDataPanelProvider(this);
	}
	
	@Override
	public ViewFactory getFactory() {
		// Every call returns a new provider instance.
		return createProvider();
	}

}
