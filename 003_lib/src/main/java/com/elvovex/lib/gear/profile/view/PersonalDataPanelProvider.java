/*
 * Creates PersonalDataPanel instances for the personal-data view key and passes the requesting
 * view cache to each one; type keeps the key that built this provider.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class PersonalDataPanelProvider extends PersonalDataPanelProviderBase {

	final PersonalDataPanelType type;

	PersonalDataPanelProvider(PersonalDataPanelType type) {
		this.type = type;
	}
	
	public PersonalDataPanelBase createPanel(ViewCache cache) {
		return new PersonalDataPanel(cache);
	}

	@Override
	public ViewHandle create(ViewCache cache) {
		return createPanel(cache);
	}

}
