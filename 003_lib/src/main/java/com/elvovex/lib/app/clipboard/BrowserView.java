package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ControlHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.app.ui.view.ViewType;

/**
 * Abstract browser view; concrete instances come from the view type held in FACTORY.
 */
public abstract class BrowserView extends ControlHost {

	public static final ViewType FACTORY = new BrowserViewFactory();
	
	protected BrowserView(ViewCache cache) {
		super(cache);
	}

}
