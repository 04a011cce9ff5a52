/*
 * Base class for upload panel providers; it fixes their type to UploadPanel's shared FACTORY.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.PanelProvider;
import com.elvovex.lib.base.ui.panel.PanelType;

public abstract class UploadPanelFactoryBase implements PanelProvider {

	@Override
	public final PanelType getType() {
		return UploadPanel.FACTORY; 
	}

}
