package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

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
