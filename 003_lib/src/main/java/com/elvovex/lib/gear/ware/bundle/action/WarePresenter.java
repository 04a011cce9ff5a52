/*
 * Abstract view host for pack details, registered under the FACTORY key. Implementations such as
 * WareDetailPanel need the observer and session set before populate is called with a pack and a
 * mode.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.ware.packinfo.PackHandle;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class WarePresenter extends ViewHost {

	public static final ViewKey FACTORY = new WarePresenterType();
	
	protected WarePresenter(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(WareObserver page);
	
	public abstract void setSession(Session service);
	
	public abstract void populate(PackHandle ware, WareMode mode);
	
}
