/*
 * Factory registered under DownloadRequiredComponent.FACTORY; each create call builds a new
 * DownloadRequiredView for the given cache.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class DownloadRequiredFactoryImpl extends DownloadRequiredProvider {

	final DownloadRequiredFactory factory;
	
	DownloadRequiredFactoryImpl(DownloadRequiredFactory factory) {
		this.factory = factory;
	}
	
	public DownloadRequiredComponent createView(com.elvovex.lib.ui.view.ViewCache cache) {
		return new DownloadRequiredView(cache);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache cache) {
		return createView(cache);
	}

}
