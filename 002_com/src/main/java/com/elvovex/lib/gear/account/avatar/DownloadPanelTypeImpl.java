/*
 * Factory that builds a DownloadPanel from a view cache, passing null for the other three
 * constructor arguments.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.gear.settings.DownloadPanel;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class DownloadPanelTypeImpl extends AbstractDownloadPanelType {

	DownloadPanelTypeImpl(DownloadPanelType factory) {
		this.factory = factory;
	}
    
    /**
     * Kept from construction but not read by the methods here.
     */
    final DownloadPanelType factory;
    
	public AbstractDownloadPanel newPanel(ViewCache context) {
		return new DownloadPanel(context, null, null, null);
	}

	@Override
	public ViewHandle create(ViewCache context) {
		return newPanel(context);
	}
    
}
