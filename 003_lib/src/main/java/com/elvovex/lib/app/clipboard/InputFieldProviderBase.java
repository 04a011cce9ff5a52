package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Binds every subclass to InputField.FACTORY; getKey is final so subclasses cannot change it.
 */
public abstract class InputFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return InputField.FACTORY;
	}

}
