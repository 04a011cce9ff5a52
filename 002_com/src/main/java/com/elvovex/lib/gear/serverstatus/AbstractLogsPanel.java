/*
 * Abstract view host for a server log panel. TYPE is a LogsPanelFactory key whose factory builds
 * the concrete panel, and subclasses implement setServer to choose the server.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.net.server.Server;

/**
 * Panel for displaying the server's log files.
 *
 */
public abstract class AbstractLogsPanel extends ViewHost {

    public static final ViewKey TYPE = new LogsPanelFactory();

	protected AbstractLogsPanel(ViewCache context) {
		super(context);
	}

	public abstract void setServer(Server server);

}
