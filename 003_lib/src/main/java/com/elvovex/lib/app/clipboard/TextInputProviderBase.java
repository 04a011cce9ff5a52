package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * A factory provider for {@link TextInputBase} views.
 */
public abstract class TextInputProviderBase implements ViewFactory {

	/**
	 * Final, so every subclass maps to the TextInputBase key.
	 */
	@Override
	public final ViewKey getKey() {
		return TextInputBase.FACTORY;
	}
	
}
