package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Ties every factory of this kind to ServerStatusWidgetBase.factory.
 */
public abstract class ServerStatusWidgetType implements SkinFactory {
    
    @Override
    public final ViewKey getType() {
        return ServerStatusWidgetBase.factory;
    }    

    
}
