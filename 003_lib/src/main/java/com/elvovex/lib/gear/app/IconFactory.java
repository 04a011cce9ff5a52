/*
 * Each create call returns a new CachedProgressPanel bound to the supplied view cache; the
 * AppLoader given at construction is kept in a final field.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.ware.bundle.action.CachedProgressPanel;
import com.elvovex.lib.gear.ware.bundle.action.ProgressPanelTypeBase;

class IconFactory extends ProgressPanelTypeBase {

	final AppLoader host;
	
	IconFactory(AppLoader host) {
		this.host = host;
	}

	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new CachedProgressPanel(viewCache);
	}
	
}
