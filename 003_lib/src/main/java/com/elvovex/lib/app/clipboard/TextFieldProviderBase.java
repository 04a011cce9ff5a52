package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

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
