package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every TextIconsViewBase provider to TextIconsViewBase.FACTORY.
 */
public abstract class TextIconsViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return TextIconsViewBase.FACTORY;
	}
}
