/*
 * getKey is final, so every subclass reports BaseView.FACTORY as its key.
 */
package com.elvovex.lib.profile.ui;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ProfileFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return BaseView.FACTORY;
	}

}
