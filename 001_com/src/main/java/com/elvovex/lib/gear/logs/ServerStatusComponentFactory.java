package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.kit.layout.view.SkinType;

/**
 * Skin type for ServerStatusComponent; each call creates a new binding.
 */
final  class ServerStatusComponentFactory extends SkinType {

    public ServerStatusComponentType createStatusFactory() {
        return new ServerStatusComponentBinding(this);
    }
    
    @Override
    public SkinFactory createFactory() {
        return createStatusFactory();
    }

}
