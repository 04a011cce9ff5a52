/*
 * Abstract view host for the map list screen, with its own FACTORY key; a concrete screen is
 * opened with a listener and loaded with a session, mode, filter and timeout.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.gear.daemon.Session;

public abstract class MapScreenBase extends ViewHost {

	public static final ViewKey FACTORY = new MapScreenFactory();

	protected MapScreenBase(ViewCache cache) {
		super(cache);
	}
	
	public abstract void open(MapScreenListener listener);

	public abstract void load(Session session, MapMode mode, BundleFilter filter, long timeout);

}
