package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * ViewKey whose factory builds a new DownloadPanelTypeImpl on each call.
 */
final class DownloadPanelType extends ViewKey {

	/**
	 * Returns a fresh factory each time; no instance is cached.
	 */
	public AbstractDownloadPanelType create() {
		return new DownloadPanelTypeImpl(this);
	}
    
	// factory
	
	@Override
	public ViewFactory createFactory() { return create(); }

}
