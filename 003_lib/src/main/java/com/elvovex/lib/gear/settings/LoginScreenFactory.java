/*
 * View key whose createFactory returns a new LoginScreenController bound to this key on every
 * call.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

class LoginScreenFactory extends ViewKey {

	// interface

	public LoginScreenBase createScreen() {
		return new LoginScreenController(this);
	}

	@Override
	public ViewFactory createFactory() {
		return createScreen();
	}

}
