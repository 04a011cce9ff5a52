/*
 * View key that answers each factory request with a new PersonalDataPanelProvider bound to this
 * key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

class PersonalDataPanelType extends ViewKey {

	public PersonalDataPanelProviderBase createProvider() {
		return new PersonalDataPanelProvider(this);
	}
	
	@Override
	public ViewFactory createFactory() {
		return createProvider();
	}

}
