/*
 * Wraps a ControlView in a DelegatingView and passes it a ServerInfo through bind, once when
 * constructed (null unless one is given) and again on each setContent call. The no-argument
 * constructor gets the ControlView by resolving ControlView.FACTORY through
 * DelegatingView.DEFAULT.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.ui.view.ViewHost;
import com.elvovex.lib.ui.view.DelegatingView;

public class ControlPanel extends DelegatingView {
    
    public ControlPanel() {
        this((ControlView)DelegatingView.DEFAULT.resolve(ControlView.FACTORY));
    }
    
    public ControlPanel(ControlView service) {
        this(service, null);
    }

    public ControlPanel(ControlView service, ServerInfo serverInfo) {
        super(service);
        
        setContent(serverInfo);
    }
    
    public ControlView getModel() {
        // Calls super.getContext() rather than getContext(), because getContext() is overridden to
        // call this method and would recurse without end.
        return (ControlView)super.getContext();
    }

    @Override
    public ViewHost getContext() {
        return getModel();
    }
    
    /**
     * Rebinds the panel with the specified server info.
     */
    public void setContent(ServerInfo serverInfo) {
        getModel().bind(serverInfo);
    }

}
