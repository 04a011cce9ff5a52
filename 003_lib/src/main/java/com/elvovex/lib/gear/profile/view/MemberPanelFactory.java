package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewType;

/**
 * UI factory to create new member panel providers.
 */
class MemberPanelFactory extends ViewType<MemberPanelBase, MemberPanelProviderBase> {

	/**
	 * Each call returns a new provider bound to this factory.
	 */
	@Override
	public MemberPanelProviderBase create() {
		return new MemberPanelProvider(this);
	}
	
}
