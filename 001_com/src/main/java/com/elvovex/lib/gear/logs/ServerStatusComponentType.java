package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.kit.layout.view.SkinType;

/**
 * Ties every factory of this kind to the single ServerStatusComponent.factory type.
 */
public abstract class ServerStatusComponentType implements SkinFactory {
    
    @Override
    public final SkinType getType() {
        return ServerStatusComponent.factory;
    }    

    
}
