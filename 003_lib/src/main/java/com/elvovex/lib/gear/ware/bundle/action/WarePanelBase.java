/*
 * Abstract view host for the pack detail panel. Callers set a listener and a session, then call
 * showWare with the pack, the free flag, options and rating data. All panels share a single view
 * key.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.identity.Binding;
import com.elvovex.lib.gear.rating.model.RatingEntry;
import com.elvovex.lib.gear.rating.model.RatingStats;
import com.elvovex.lib.gear.ware.download.InstalledPack;

public abstract class WarePanelBase extends ViewHost {

	/**
	 * Created once at class load; WarePanelFactory.getKey returns this same instance.
	 */
	public static final ViewKey factory = new FactoryKey();

	protected WarePanelBase(ViewCache viewCache) {
		super(viewCache);
	}

	public abstract void setListener(WareListener listener);
	
	public abstract void setSession(Session manager);

	public abstract void showWare(InstalledPack ware, boolean showFree, Binding options, RatingStats stats, RatingEntry entry);
	
}
