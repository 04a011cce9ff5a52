/*
 * Factory that builds a ScreenshotPanel from a view cache, passing null for its session and
 * settings.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ScreenshotPanelTypeImpl extends AbstractScreenshotPanelType {

	ScreenshotPanelTypeImpl(ScreenshotPanelType factory) {
		this.factory = factory;
	}
    
    /**
     * Kept from construction but not read by the methods here.
     */
    final ScreenshotPanelType factory;
    
	public AbstractScreenshotPanel newPanel(ViewCache context) {
		return new ScreenshotPanel(context, null, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		// The handle returned is the panel built by newPanel.
		return newPanel(context);
	}
    
}
