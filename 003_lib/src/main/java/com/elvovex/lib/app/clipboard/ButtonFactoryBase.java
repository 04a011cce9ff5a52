/*
 * Base for button factories; getKey is final, so every subclass reports ButtonBase.defaultFactory.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class ButtonFactoryBase implements ViewFactory {

	@Override
	public final ViewKey getKey() {
		return ButtonBase.defaultFactory;
	}

}
