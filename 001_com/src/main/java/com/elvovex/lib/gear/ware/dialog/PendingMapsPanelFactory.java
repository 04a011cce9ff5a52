/*
 * Panel type for pending maps; each newProvider call returns a new provider that builds
 * PendingMapsPanel instances.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.PanelProvider;
import com.elvovex.lib.base.ui.panel.PanelType;

final class PendingMapsPanelFactory extends PanelType {

	public PendingMapsPanelFactoryBase create() {
		return new PendingMapsPanelProvider(this);
	}

	@Override
	public PanelProvider newProvider() {
		return create();
	}
	
}
