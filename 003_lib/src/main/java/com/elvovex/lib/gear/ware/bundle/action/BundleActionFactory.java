package com.elvovex.lib.gear.ware.bundle.action;

class BundleActionFactory extends com.elvovex.lib.app.gui.view.ViewType {

	/**
	 * Returns a new provider on every call; no instance is cached.
	 */
	public BundleActionProvider create() {
		return new BundleActionFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory newFactory() {
		return create();
	}

	
}
