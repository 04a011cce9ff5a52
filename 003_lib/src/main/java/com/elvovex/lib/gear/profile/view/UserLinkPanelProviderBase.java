/*
 * Ties every link provider to UserLinkPanelBase.FACTORY through a final getKey.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class UserLinkPanelProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return UserLinkPanelBase.FACTORY;
	}

}
