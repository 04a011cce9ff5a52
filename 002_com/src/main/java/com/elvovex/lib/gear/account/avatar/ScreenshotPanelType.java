package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Factory;
import com.elvovex.lib.base.widget.module.Kind;

/**
 * Kind whose factory builds a new ScreenshotPanelTypeImpl on each call.
 */
final class ScreenshotPanelType extends Kind {

	/**
	 * Returns a fresh factory on each call.
	 */
	public AbstractScreenshotPanelType create() {
		return new ScreenshotPanelTypeImpl(this);
	}
    
	// factory
	
	@Override
	public Factory getFactory() { return create(); }

}
