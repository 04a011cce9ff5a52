/*
 * Base for view factories whose final getKey returns CountdownBase.FACTORY, so subclasses only
 * supply creation.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

/**
 * Abstract countdown control factory.
 * 
 */
abstract public class AbstractControlFactory implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return CountdownBase.FACTORY;
	}

}
