/*
 * Supplies TemplatePanel views through TemplateViewTypeBase, each built from the given ViewCache.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.event.ui.TemplatePanel;
import com.elvovex.lib.gear.event.ui.TemplateViewTypeBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GearViewBinder extends TemplateViewTypeBase {
	
	GearViewBinder(AppLoader loader) {
		this.loader = loader;
	}

	final AppLoader loader;
	
	@Override
	public ViewHandle create(ViewCache cache) {
		// A new TemplatePanel is made on every call.
		return new TemplatePanel(cache);
	}

}
