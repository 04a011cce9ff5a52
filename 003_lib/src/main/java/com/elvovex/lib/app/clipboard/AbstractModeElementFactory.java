package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Abstract factory for mode element.
 * 
 */
abstract public class AbstractModeElementFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ModeElement.factory;
	}

}
