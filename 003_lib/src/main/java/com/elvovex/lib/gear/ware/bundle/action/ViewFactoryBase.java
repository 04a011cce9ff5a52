/*
 * Base factory whose key is fixed, and final, as MapPanelBase2.factory.
 */
package com.elvovex.lib.gear.ware.bundle.action;

public abstract class ViewFactoryBase implements com.elvovex.lib.ui.view.ViewFactory {

	@Override
	public final com.elvovex.lib.ui.view.ViewKey getKey() {
		return MapPanelBase2.factory;
	}

}
