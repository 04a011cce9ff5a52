/*
 * Base for view factories whose final getKey returns ModeElement.factory, so subclasses only
 * supply creation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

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
