package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Pins the key of every KeyedSourceViewBase provider to KeyedSourceViewBase.FACTORY.
 */
public abstract class KeyedSourceViewFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return KeyedSourceViewBase.FACTORY;
	}
}
