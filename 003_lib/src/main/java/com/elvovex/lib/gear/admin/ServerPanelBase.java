/*
 * Abstract server panel view registered under TYPE; callers set a session, append entries with
 * loadContent and reset the list with clear.
 */
package com.elvovex.lib.gear.admin;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.account.AccessRule;

/**
 * Base for the panel listing editable entries.
 */
public abstract class ServerPanelBase extends ViewHost {
    
    public static final ViewKey TYPE = new ServerPanelType();
    
    protected ServerPanelBase(ViewCache parent) {
        super(parent);
    }

	public abstract void setSession(Session session);
	public abstract void loadContent(AccessRule record);
	public abstract void clear();

}
