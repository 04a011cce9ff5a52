/*
 * Factory returning a fresh WarePanelView bound to the supplied ViewCache on each create. The
 * stored AppLoader owner plays no part.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.event.ui.WarePanelFactoryBase;
import com.elvovex.lib.gear.event.ui.WarePanelView;

class ChatViewFactory extends WarePanelFactoryBase {
	
	final AppLoader owner;
	
	ChatViewFactory(AppLoader owner) {
		this.owner = owner;
	}
	
	@Override
	public ViewHandle create(ViewCache viewCache) {
		return new WarePanelView(viewCache);
	}
	
}
