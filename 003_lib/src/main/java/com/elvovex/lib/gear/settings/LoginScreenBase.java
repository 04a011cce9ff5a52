/*
 * Abstract view factory whose key is fixed to NotificationSettingBase.factory and cannot be
 * overridden. Subclasses supply the creation methods.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class LoginScreenBase implements ViewFactory {

	// interface

	@Override
	public final ViewKey getKey() {
		return NotificationSettingBase.factory;
	}

}
