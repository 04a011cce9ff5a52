package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.kit.layout.view.SkinType;

/**
 * Skin type for ProxySettingsBase; each call creates a new creator.
 */
final  class ProxySettingsFactory extends SkinType {

    public ProxySettingsType createProxySettingsFactory() {
        return new ProxySettingsCreator(this);
    }
    
    @Override
    public SkinFactory createFactory() {
        return createProxySettingsFactory();
    }

}
