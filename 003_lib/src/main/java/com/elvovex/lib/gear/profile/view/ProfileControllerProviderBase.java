/*
 * Base for ProfileControllerView factories; getKey is final, so every subclass reports
 * ProfileControllerView.FACTORY as its key.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class ProfileControllerProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ProfileControllerView.FACTORY;
	}
}
