package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentBase;
import com.elvovex.lib.base.ui.component.ComponentContext;
import com.elvovex.lib.base.ui.component.ComponentType;
import com.elvovex.lib.gear.net.server.Server;

/**
 * Panel for displaying the server's log files.
 *
 */
public abstract class AbstractLogsPanel extends ComponentBase {

    /**
     * Single shared type instance; the logs panel factory base returns it from getType, so both
     * refer to this object.
     */
    public static final ComponentType TYPE = new LogsPanelFactory();

	protected AbstractLogsPanel(ComponentContext context) {
		super(context);
	}

	public abstract void setServer(Server server);

}
