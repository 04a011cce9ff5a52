/*
 * Abstract personal-data view that callers set up with a listener and a session before it is used.
 */
package com.elvovex.lib.gear.profile.view;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class PersonalDataPanelBase extends Painter {
	
	/**
	 * Key the view cache uses to find the factory that builds the concrete panel.
	 */
	public static final ViewKey FACTORY = new PersonalDataPanelType();

	protected PersonalDataPanelBase(ViewCache cache) {
		super(cache);
	}

	public abstract void setListener(PersonalDataListener listener);
	public abstract void setSession(Session session);

}
