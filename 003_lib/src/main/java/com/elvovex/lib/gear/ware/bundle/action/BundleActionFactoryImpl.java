/*
 * Factory registered under BundleActionPanel.FACTORY that builds the panel for a given view cache.
 */
package com.elvovex.lib.gear.ware.bundle.action;

class BundleActionFactoryImpl extends BundleActionProvider {

	final BundleActionFactory factory;
	
	BundleActionFactoryImpl(BundleActionFactory factory) {
		this.factory = factory;
	}
	
	/**
	 * create delegates here, so every view this factory hands out is a new BundleDownloadView.
	 */
	public BundleActionPanel createView(com.elvovex.lib.ui.view.ViewCache cache) {
		return new BundleDownloadView(cache);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewHandle create(com.elvovex.lib.ui.view.ViewCache cache) {
		return createView(cache);
	}

}
