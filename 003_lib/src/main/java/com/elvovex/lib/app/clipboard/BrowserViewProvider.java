/*
 * Base for BrowserView providers; getKey is final, so every subclass reports BrowserView.FACTORY.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewFactory;

public abstract class BrowserViewProvider implements ViewFactory {
	
	@Override
	public final ViewKey getKey() {
		return BrowserView.FACTORY;
	}

}
