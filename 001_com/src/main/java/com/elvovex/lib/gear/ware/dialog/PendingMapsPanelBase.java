package com.elvovex.lib.gear.ware.dialog;

import com.elvovex.lib.base.ui.panel.DialogPanel;
import com.elvovex.lib.base.ui.panel.PanelFactory;
import com.elvovex.lib.base.ui.panel.PanelType;
import com.elvovex.lib.gear.daemon.Session;

/**
 * Abstract pending-maps panel resolved through FACTORY; callers call setListener before init.
 */
public abstract class PendingMapsPanelBase extends DialogPanel {

	public static final PanelType FACTORY = new PendingMapsPanelFactory();
	
	protected PendingMapsPanelBase(PanelFactory baseFactory) {
		super(baseFactory);
	}

	public abstract void setListener(PendingMapsCallback listener);

	public abstract void init(Session session, MapCategory category, MapSource source);

}
