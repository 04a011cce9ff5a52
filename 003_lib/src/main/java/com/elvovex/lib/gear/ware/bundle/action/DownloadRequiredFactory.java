package com.elvovex.lib.gear.ware.bundle.action;

/**
 * Each newFactory call returns a fresh DownloadRequiredFactoryImpl.
 */
class DownloadRequiredFactory extends com.elvovex.lib.app.gui.view.ViewType {

	public DownloadRequiredProvider create() {
		return new DownloadRequiredFactoryImpl(this);
	}
	
	@Override
	public com.elvovex.lib.ui.view.ViewFactory newFactory() {
		return create();
	}
	
}
