/*
 * Every personal-data provider reports PersonalDataPanelBase.FACTORY as its key, and getKey is
 * final so subclasses cannot change it.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class PersonalDataPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return PersonalDataPanelBase.FACTORY;
	}

}
