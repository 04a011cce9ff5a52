/*
 * Panel type for uploads; each newProvider call returns a new provider that builds UploadPanelImpl
 * instances.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.PanelProvider;
import com.elvovex.lib.base.ui.panel.PanelType;

final class UploadPanelFactory extends PanelType {

	public UploadPanelFactoryBase create() {
		return new UploadPanelProvider(this);
	}

	@Override
	public PanelProvider newProvider() {
		return create();
	}
	
}
