/*
 * Abstract painter base for map panels; its shared FACTORY key resolves a concrete panel, which
 * takes a listener and loads a session with a mode and a filter.
 */
package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class MapPanelBase extends Painter {

	public static final ViewKey FACTORY = new MapPanelFactory();
	
	protected MapPanelBase(ViewCache ui) {
		super(ui);
	}
	
	public abstract void setListener(MapPanelListener listener);

	public abstract void load(Session session, MapMode mode, BundleFilter filter);
	
}
