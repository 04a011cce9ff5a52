/*
 * View factory for ServerStatusComponent's key. Every create call builds a new InfoElement for the
 * given parent cache and returns it, both typed and as a plain ViewHandle.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewHandle;

import com.elvovex.lib.ui.view.ViewCache;

class ServerStatusComponentBinding extends ServerStatusComponentType {

    final ServerStatusComponentFactory factory;
    
    ServerStatusComponentBinding(ServerStatusComponentFactory factory) {
        this.factory = factory;
    }

    public ServerStatusComponent createStatusPanel(ViewCache parent) {
        return new InfoElement(parent);
    }
    
    @Override
    public ViewHandle create(ViewCache parent) {
        return createStatusPanel(parent);
    }

}
