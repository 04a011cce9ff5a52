package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose factory builds a new ScreenshotPanelTypeImpl on each call.
 */
final class ScreenshotPanelType extends ViewKey {

	/**
	 * Returns a fresh factory on each call.
	 */
	public AbstractScreenshotPanelType create() {
		return new ScreenshotPanelTypeImpl(this);
	}
    
	// factory
	
	@Override
	public ViewFactory createFactory() { return create(); }

}
