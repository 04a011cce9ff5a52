/*
 * Base for providers registered under DirectoryView.FACTORY; getKey is final, so subclasses cannot
 * change the key.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SelectFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return DirectoryView.FACTORY;
	}

}
