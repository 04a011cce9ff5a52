package com.elvovex.lib.gear.logs;

import com.elvovex.lib.gear.network.manager.info.ServerInfo;
import com.elvovex.lib.gui.layout.view.AbstractView;
import com.elvovex.lib.gui.layout.view.ViewHolder;

/**
 * Holder for a ControlView that can be rebound to a different server.
 */
public class ControlPanel extends ViewHolder {
    
    public ControlPanel() {
        // Looks up the registered ControlView; the cast fails if the registry maps the kind to a
        // different type.
        this((ControlView)ViewHolder.REGISTRY.lookup(ControlView.FACTORY));
    }
    
    public ControlPanel(ControlView service) {
        // Starts unbound; bind receives null, which clears the view.
        this(service, null);
    }

    public ControlPanel(ControlView service, ServerInfo serverInfo) {
        super(service);
        
        // Binds straight away so that the view never shows stale content.
        setContent(serverInfo);
    }
    
    public ControlView getModel() {
        return (ControlView)super.getView();
    }

    @Override
    public AbstractView getView() {
        return getModel();
    }
    
    /**
     * Rebinds the panel with the specified server info.
     */
    public void setContent(ServerInfo serverInfo) {
        getModel().bind(serverInfo);
    }

}
