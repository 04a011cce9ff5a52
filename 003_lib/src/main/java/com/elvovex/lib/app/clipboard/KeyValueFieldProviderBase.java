/*
 * Base for KeyValueField providers; getKey is final, so subclasses always register under
 * KeyValueField.DESCRIPTOR.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class KeyValueFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return KeyValueField.DESCRIPTOR;
	}

}
