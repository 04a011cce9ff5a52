package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Base of the bundle browser views, created through the factory key (BaseOverlayFactory); the
 * context of WareScreen. Written from its callers.
 */
public abstract class BrowserBase extends ViewHost {

	/**
	 * Shared key for resolving bundle browsers; BaseOverlayFactory returns this same instance.
	 */
	public static final ViewKey factory = new BrowserKey();

	protected BrowserBase(ViewCache cache) {
		super(cache);
	}

}
