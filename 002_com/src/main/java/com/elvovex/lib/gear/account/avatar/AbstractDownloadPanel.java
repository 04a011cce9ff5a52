/*
 * Abstract base for download panels, keyed by the shared FACTORY instance; subclasses must
 * implement setQuiet to mute activity reporting.
 */
package com.elvovex.lib.gear.account.avatar;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;

public abstract class AbstractDownloadPanel extends AbstractPanel {

    public static final ViewKey FACTORY = new DownloadPanelType();

	protected AbstractDownloadPanel(ViewCache context, Session session, PanelState state) {
    	super(context, session, state);
	}

	public abstract void setQuiet(boolean quiet);
	
}
