package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * A factory provider for {@link EditorBase} views.
 */
public abstract class TextFieldProviderBase implements ViewFactory {

	/**
	 * Final, so every subclass maps to the EditorBase key.
	 */
	@Override
	public final ViewKey getKey() {
		return EditorBase.FACTORY;
	}
}
