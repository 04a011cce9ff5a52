/*
 * View key whose factory is a DownloadRequiredFactoryImpl bound to this key; it serves as
 * DownloadRequiredComponent.FACTORY.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class DownloadRequiredFactory extends com.elvovex.lib.ui.view.ViewKey {

	public DownloadRequiredProvider createProvider() {
		return new DownloadRequiredFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory createFactory() {
		return createProvider();
	}
	
}
