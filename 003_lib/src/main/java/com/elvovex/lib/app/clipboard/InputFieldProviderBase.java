/*
 * Base for InputField providers; getKey is final, so every subclass registers under
 * InputField.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class InputFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return InputField.FACTORY;
	}

}
