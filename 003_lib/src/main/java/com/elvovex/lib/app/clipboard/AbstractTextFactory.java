/*
 * Base for view factories whose final getKey returns AbstractSlider.FACTORY, so subclasses only
 * supply creation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Abstract factory for slider views.
 * 
 */
abstract public class AbstractTextFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return AbstractSlider.FACTORY;
	}

}
