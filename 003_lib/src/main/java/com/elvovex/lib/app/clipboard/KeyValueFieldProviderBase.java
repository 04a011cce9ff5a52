package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Binds subclasses to KeyValueField.DESCRIPTOR; getKey is final.
 */
public abstract class KeyValueFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return KeyValueField.DESCRIPTOR;
	}

}
