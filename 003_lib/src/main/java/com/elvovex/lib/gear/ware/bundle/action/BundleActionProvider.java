/*
 * Base factory whose key is fixed, and final, as BundleActionPanel.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public abstract class BundleActionProvider implements com.elvovex.lib.ui.view.ViewFactory {

	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return BundleActionPanel.FACTORY;
	}

}
