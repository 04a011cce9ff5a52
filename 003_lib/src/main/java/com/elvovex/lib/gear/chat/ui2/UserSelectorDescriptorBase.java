package com.elvovex.lib.gear.chat.ui2;

import com.elvovex.lib.core.gui.view.ViewFactory;
import com.elvovex.lib.core.gui.view.ViewKey;

/**
 * Binds every user selector descriptor to UserSelectorBase.FACTORY.
 */
public abstract class UserSelectorDescriptorBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return UserSelectorBase.FACTORY;
	}

}
