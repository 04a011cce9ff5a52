/*
 * Abstract base for the panel resolved through FACTORY; the single shared key instance identifies
 * this kind of panel.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public abstract class BundleActionPanel extends com.elvovex.lib.ui.view.ViewHost {

	public static final com.elvovex.lib.ui.view.ViewKey FACTORY = new BundleActionFactory();

	protected BundleActionPanel(com.elvovex.lib.ui.view.ViewCache cache) {
		super(cache);
	}
	
}
