/*
 * Component wrapper around an AbstractServerDetailPanel. The no-argument constructor creates the
 * panel through REGISTRY by its TYPE key and casts it, and setServer forwards straight to the
 * panel.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentBase;
import com.elvovex.lib.base.ui.component.ComponentView;
import com.elvovex.lib.gear.net.server.Server;

public class ServerDetailView extends ComponentView {

    public ServerDetailView() {
    	this((AbstractServerDetailPanel) REGISTRY.create(AbstractServerDetailPanel.TYPE));
    }
    
    public ServerDetailView(AbstractServerDetailPanel panel) {
    	this(panel, null);
    }
    
    public ServerDetailView(AbstractServerDetailPanel panel, Server server) {
        super(panel);
        // A null server from the shorter constructors is also forwarded to the panel's setServer.
        setServer(server);
    }

    public AbstractServerDetailPanel getPanel() {
        return (AbstractServerDetailPanel) super.getComponent();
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
