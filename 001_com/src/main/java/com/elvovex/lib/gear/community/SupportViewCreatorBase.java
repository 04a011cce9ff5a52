/*
 * Ties each support view creator to SupportViewBase.FACTORY; getKey is final, so subclasses cannot
 * report another key.
 */
package com.elvovex.lib.gear.community;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class SupportViewCreatorBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SupportViewBase.FACTORY;
	}

}
