/*
 * Component wrapper around an AbstractServerStatusPanel. The no-argument constructor creates the
 * panel through REGISTRY by its TYPE key and casts it, and setServer forwards straight to the
 * panel.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentBase;
import com.elvovex.lib.base.ui.component.ComponentView;
import com.elvovex.lib.gear.net.server.Server;

public class ServerStatusView extends ComponentView {

    public ServerStatusView() {
    	this((AbstractServerStatusPanel) REGISTRY.create(AbstractServerStatusPanel.TYPE));
    }
    
    public ServerStatusView(AbstractServerStatusPanel panel) {
    	this(panel, null);
    }
    
    public ServerStatusView(AbstractServerStatusPanel panel, Server server) {
        super(panel);
        // A null server from the shorter constructors is also forwarded, which leaves the panel
        // idle until a server is set.
        setServer(server);
    }

    public AbstractServerStatusPanel getPanel() {
        return (AbstractServerStatusPanel) super.getComponent();
    }

    public void setServer(Server server) {
        getPanel().setServer(server);
    }

    @Override
    public ComponentBase getComponent() {
        // Overridden to return the panel through getPanel, which casts the stored component.
        return getPanel();
    }

}
