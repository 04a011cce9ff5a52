package com.elvovex.lib.gear.settings;

import com.elvovex.lib.base.gui.view.ViewDefinition;
import com.elvovex.lib.ui.view.ViewFactory;

class LoginScreenFactory extends ViewDefinition {

	// interface

	public LoginScreenBase createScreen() {
		// Each call builds a new controller that keeps a reference back to this factory.
		return new LoginScreenController(this);
	}

	@Override
	public ViewFactory createView() {
		return createScreen();
	}

}
