package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.base.widget.module.Factory;
import com.elvovex.lib.base.widget.module.Kind;

/**
 * Kind whose factory builds a new DownloadPanelTypeImpl on each call.
 */
final class DownloadPanelType extends Kind {

	/**
	 * Returns a fresh factory each time; no instance is cached.
	 */
	public AbstractDownloadPanelType create() {
		return new DownloadPanelTypeImpl(this);
	}
    
	// factory
	
	@Override
	public Factory getFactory() { return create(); }

}
