/*
 * Base for SelectBoxBase providers; getKey is final, so subclasses register under
 * SelectBoxBase.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class SelectBoxProviderBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return SelectBoxBase.FACTORY;
	}

}
