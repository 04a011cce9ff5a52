/*
 * Base for keyboard view factories; getKey is final and always returns KeyboardBase.factory.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class KeyboardFactoryBase implements ViewFactory {
	@Override
	final public ViewKey getKey() {
		return KeyboardBase.factory;
	}
}
