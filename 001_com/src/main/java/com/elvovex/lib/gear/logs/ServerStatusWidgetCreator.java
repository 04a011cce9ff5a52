/*
 * View factory for the ServerStatusWidgetBase key. Every call creates a new ServerStatusWidget in
 * the given parent cache, returned both typed and as a ViewHandle.
 */
package com.elvovex.lib.gear.logs;
import com.elvovex.lib.ui.view.ViewHandle;

import com.elvovex.lib.ui.view.ViewCache;

class ServerStatusWidgetCreator extends ServerStatusWidgetType {

    final ServerStatusWidgetFactory factory;
    
    ServerStatusWidgetCreator(ServerStatusWidgetFactory factory) {
        this.factory = factory;
    }

    public ServerStatusWidgetBase createWidget(ViewCache parent) {
        return new ServerStatusWidget(parent);
    }
    
    @Override
    public ViewHandle create(ViewCache parent) {
        return createWidget(parent);
    }
    
}
