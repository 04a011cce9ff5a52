package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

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
