/*
 * Abstract view host bound to a ServerInfo. PageViewFactory is its key, and PageViewProvider
 * builds ServerVersionView instances for it.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewCache;

public abstract class PageView extends ViewHost {

	public static final ViewKey FACTORY = new PageViewFactory();

	protected PageView(ViewCache parent) {
		super(parent);
	}
	
    public abstract void bind(ServerInfo serverInfo);

}
