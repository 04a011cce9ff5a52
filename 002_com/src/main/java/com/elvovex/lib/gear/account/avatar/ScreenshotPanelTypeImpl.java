package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Context;
import com.elvovex.lib.base.widget.module.Panel;

/**
 * Builds screenshot panels for a context without session or settings.
 */
class ScreenshotPanelTypeImpl extends AbstractScreenshotPanelType {

	ScreenshotPanelTypeImpl(ScreenshotPanelType factory) {
		this.factory = factory;
	}
    
    final ScreenshotPanelType factory;
    
	public AbstractScreenshotPanel newPanel(Context context) {
		// Passes null settings, so the constructor fails at settings.getImage().
		return new ScreenshotPanel(context, null, null);
	}

	@Override
	public Panel createPanel(Context context) {
		// createPanel and newPanel return the same panel.
		return newPanel(context);
	}
    
}
