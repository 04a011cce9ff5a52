/*
 * Abstract view host for a server status panel. TYPE is a ServerStatusPanelFactory key whose
 * factory builds a ServerStatusPanel, and subclasses implement setServer to choose the monitored
 * server.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.net.server.Server;

/**
 * Panel for a server.
 *
 */
public abstract class AbstractServerStatusPanel extends ViewHost {

    public static final ViewKey TYPE = new ServerStatusPanelFactory();

    protected AbstractServerStatusPanel(ViewCache context) {
        super(context);
    }

    public abstract void setServer(Server server);

}
