package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.view.ViewCache;

/**
 * Default bundle browser: shows the bundle list (BundleListPanel) of the same view cache. Written
 * from its callers (the default BrowserKey factory and the gear/app factory).
 */
public class BundleBrowser extends BrowserBase {

	private final BundleListPanel list;

	public BundleBrowser(ViewCache cache) {
		super(cache);
		this.list = new BundleListPanel(cache);
	}

	@Override
	public Component getView() {
		return list.getView();
	}

}
