package com.elvovex.lib.gear.ware.bundle.action;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.core.ui.view.ViewFactoryProvider;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract panel for map lists; instances are made through FACTORY.
 */
public abstract class MapPanelBase extends Painter {

	public static final ViewFactoryProvider FACTORY = new MapPanelFactory();
	
	protected MapPanelBase(ViewCache ui) {
		super(ui);
	}
	
	public abstract void setListener(MapPanelListener listener);

	/**
	 * Called after setListener so that events reach the listener.
	 */
	public abstract void load(Session session, MapMode mode, BundleFilter filter);
	
}
