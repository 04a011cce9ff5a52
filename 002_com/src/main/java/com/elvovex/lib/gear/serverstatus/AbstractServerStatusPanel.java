package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentBase;
import com.elvovex.lib.base.ui.component.ComponentContext;
import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.gear.net.server.Server;

/**
 * Panel for a server.
 *
 */
public abstract class AbstractServerStatusPanel extends ComponentBase {

    /**
     * Single shared type instance; the status panel factory base returns it from getType.
     */
    public static final ComponentType TYPE = new ServerStatusPanelFactory();

    protected AbstractServerStatusPanel(ComponentContext context) {
        super(context);
    }

    public abstract void setServer(Server server);

}
