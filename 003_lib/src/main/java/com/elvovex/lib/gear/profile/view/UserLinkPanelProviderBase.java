package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.core.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewType;

/**
 * Fixes the factory key so every provider registers under UserLinkPanelBase.FACTORY.
 */
public abstract class UserLinkPanelProviderBase implements ViewFactory {

	@Override
	public final ViewType getKey() {
		return UserLinkPanelBase.FACTORY;
	}

}
