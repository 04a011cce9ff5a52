/*
 * Abstract view host that paints a download state; its static FACTORY key is a BrowserFactory
 * instance shared by all subclasses.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.ware.download.DownloadState;

public abstract class MapViewBase extends ViewHost {

	public static final ViewKey FACTORY = new BrowserFactory();

	protected MapViewBase(ViewCache ui) {
		super(ui);
	}
	
	public abstract void paint(DownloadState state);
	
}
