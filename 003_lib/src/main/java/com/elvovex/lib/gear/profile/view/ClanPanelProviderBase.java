package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.core.ui.view.ViewFactoryProvider;

/**
 * Fixes the lookup key for all clan panel providers to ClanPanelBase.factory.
 */
public abstract class ClanPanelProviderBase implements ViewFactory {

	@Override
	public final ViewFactoryProvider getKey() {
		return ClanPanelBase.factory;
	}
	
}
