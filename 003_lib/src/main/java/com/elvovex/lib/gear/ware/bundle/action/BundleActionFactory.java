/*
 * View key whose factory is a new BundleActionFactoryImpl bound to this key; createFactory simply
 * returns createProvider.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class BundleActionFactory extends com.elvovex.lib.ui.view.ViewKey {

	public BundleActionProvider createProvider() {
		return new BundleActionFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return createProvider();
	}

	
}
