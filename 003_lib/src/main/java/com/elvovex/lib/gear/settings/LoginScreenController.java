/*
 * Concrete factory made by LoginScreenFactory. Each create call builds a new NotificationSetting
 * for the given context. The factory reference it keeps is not used by the shown methods.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class LoginScreenController extends LoginScreenBase {

	// implementation

	final LoginScreenFactory factory;
	LoginScreenController(LoginScreenFactory factory) {
		this.factory = factory;
	}

	// interface

	public NotificationSettingBase createState(ViewCache context) {
		return new NotificationSetting(context);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return createState(context);
	}
}
