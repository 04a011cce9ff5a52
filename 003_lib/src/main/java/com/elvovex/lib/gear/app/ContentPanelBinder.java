/*
 * Produces ContentPanel views for ContentPanelFactoryBase, binding every panel to the one
 * ContentModel handed in at construction.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.gear.common.content.ui.ContentModel;
import com.elvovex.lib.gear.common.content.ui.ContentPanel;
import com.elvovex.lib.gear.common.content.ui.ContentPanelFactoryBase;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class ContentPanelBinder extends ContentPanelFactoryBase {

	ContentPanelBinder(AppLoader loader, ContentModel source) {
		this.loader = loader;
		this.source = source;
	}
	
	final AppLoader loader;
	final ContentModel source;

	@Override
	public ViewHandle create(ViewCache cache) {
		// Each call makes a new panel, but all panels receive the same source model.
		return new ContentPanel(cache, source);
	}

}
