package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewKey;

/**
 * Binds subclasses to SelectBoxBase.FACTORY; getKey is final.
 */
public abstract class SelectBoxProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SelectBoxBase.FACTORY;
	}

}
