/*
 * Abstract ControlHost base for browser views, exposing the shared FACTORY key that BrowserPanel
 * resolves to obtain a concrete instance.
 */
package com.elvovex.lib.app.clipboard;

import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ControlHost;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class BrowserView extends ControlHost {

	public static final ViewKey FACTORY = new BrowserViewFactory();
	
	protected BrowserView(ViewCache cache) {
		super(cache);
	}

}
