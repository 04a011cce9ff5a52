package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.app.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Base for factories that build BrowserView; the final key ties every subclass to
 * BrowserView.FACTORY.
 */
public abstract class BrowserViewProvider implements ViewFactory {
	
	@Override
	public final ViewType getKey() {
		return BrowserView.FACTORY;
	}

}
