package com.elvovex.lib.gear.settings;

import com.elvovex.lib.base.gui.view.ViewDefinition;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * All subclasses share one key, NotificationSettingBase.factory; getKey is final so subclasses
 * cannot change it.
 */
public abstract class LoginScreenBase implements ViewFactory {

	// interface

	@Override
	public final ViewDefinition getKey() {
		return NotificationSettingBase.factory;
	}

}
