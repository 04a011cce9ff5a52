package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewKey;

/**
 * UI factory to create new member panel providers.
 */
class MemberPanelFactory extends ViewKey {

	/**
	 * Each call returns a new provider bound to this factory.
	 */
	@Override
	public MemberPanelProviderBase createFactory() {
		return new MemberPanelProvider(this);
	}
	
}
