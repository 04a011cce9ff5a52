package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.Skin;
import com.elvovex.lib.kit.layout.view.Style;

/**
 * Creates ServerStatusWidget skins for the widget skin type.
 */
class ServerStatusWidgetCreator extends ServerStatusWidgetType {

    final ServerStatusWidgetFactory factory;
    
    ServerStatusWidgetCreator(ServerStatusWidgetFactory factory) {
        this.factory = factory;
    }

    public ServerStatusWidgetBase createWidget(Style parent) {
        // The parent style is passed on to the new widget.
        return new ServerStatusWidget(parent);
    }
    
    @Override
    public Skin create(Style parent) {
        return createWidget(parent);
    }
    
}
