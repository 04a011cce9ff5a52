/*
 * Ties every member panel provider to MemberPanelBase.FACTORY; getKey is final, so subclasses
 * cannot report another key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Provides access to creating MemberPanelBase.
 */
public abstract class MemberPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return MemberPanelBase.FACTORY;
	}

}
