/*
 * Creates a new UploadPanelImpl from the given view cache on each newPanel call, and keeps a
 * reference to the factory that created it.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.Panel;
import com.elvovex.lib.ui.view.ViewCache;

class UploadPanelProvider extends UploadPanelFactoryBase {

	final UploadPanelFactory factory;
	
	UploadPanelProvider(UploadPanelFactory factory) {
		super();
		this.factory = factory;
	}
	
	public UploadPanel createPanel(ViewCache baseFactory) {
		return new UploadPanelImpl(baseFactory);
	}

	@Override
	public Panel newPanel(ViewCache baseFactory) {
		return createPanel(baseFactory);
	}	

}
