package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewFactoryRef;

public abstract class SearchWidgetProviderBase implements ViewFactory {

	/**
	 * Final, so providers always register under SearchWidgetBase.FACTORY.
	 */
	@Override
	public final ViewFactoryRef getKey() {
		return SearchWidgetBase.FACTORY;
	}
	
}
