package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.base.ui.view.ViewFactory;
import com.elvovex.lib.base.ui.view.ViewType;

/**
 * Provides access to creating MemberPanelBase.
 */
public abstract class MemberPanelProviderBase implements ViewFactory<MemberPanelBase> {

	/**
	 * Final, so every provider reports the same key as MemberPanelBase.FACTORY.
	 */
	@Override
	public final ViewType<MemberPanelBase, MemberPanelProviderBase> getKey() {
		return MemberPanelBase.FACTORY;
	}

}
