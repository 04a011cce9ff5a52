package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.gui.view.ViewFactory;
import com.elvovex.lib.app.gui.view.ViewFactoryProvider;

/**
 * Ties every keyboard factory to KeyboardBase.factory as its lookup key.
 */
public abstract class KeyboardFactoryBase implements ViewFactory {
	@Override
	final public ViewFactoryProvider getKey() {
		return KeyboardBase.factory;
	}
}
