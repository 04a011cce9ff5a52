package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Clan membership view of the current user (join, create or the pending request); the concrete
 * instance is created through FACTORY.
 */
public abstract class ClanControllerBase extends ViewHost {

	public static final ViewKey FACTORY = new ClanControllerFactory();

	protected ClanControllerBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(ClanListener listener);

	public abstract void resolve(Session group);

	public abstract void startRefresh();

}
