/*
 * Base factory whose key is fixed, and final, as DownloadRequiredComponent.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public abstract class DownloadRequiredProvider implements com.elvovex.lib.ui.view.ViewFactory {

	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return DownloadRequiredComponent.FACTORY;
	}

}
