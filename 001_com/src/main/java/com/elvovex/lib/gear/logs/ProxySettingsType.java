package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.kit.layout.view.SkinType;

/**
 * Ties every factory of this kind to ProxySettingsBase.factory.
 */
public abstract class ProxySettingsType implements SkinFactory {

    @Override
    public final SkinType getType() {
        return ProxySettingsBase.factory;
    }
    
}
