package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Binds subclasses to DirectoryView.FACTORY rather than to a select box key; getKey is final.
 */
public abstract class SelectFieldProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return DirectoryView.FACTORY;
	}

}
