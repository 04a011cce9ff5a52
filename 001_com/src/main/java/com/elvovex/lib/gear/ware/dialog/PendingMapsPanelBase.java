/*
 * Abstract pending maps panel. Implementations take a callback and are initialised with a session,
 * category and source, and FACTORY is the key used to look the panel up.
 */
package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.base.ui.panel.PanelType;
import com.elvovex.lib.gear.daemon.Session;

public abstract class PendingMapsPanelBase extends Painter {

	public static final PanelType FACTORY = new PendingMapsPanelFactory();
	
	protected PendingMapsPanelBase(ViewCache baseFactory) {
		super(baseFactory);
	}

	public abstract void setListener(PendingMapsCallback listener);

	public abstract void init(Session session, MapCategory category, MapSource source);

}
