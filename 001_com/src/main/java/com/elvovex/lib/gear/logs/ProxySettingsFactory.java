package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.ui.view.ViewKey;

import com.elvovex.lib.gear.proxy.ProxySettingsPanelBase;
/**
 * Skin type for ProxySettingsPanelBase; each call creates a new creator.
 */
final  class ProxySettingsFactory extends ViewKey {

    public ProxySettingsType createProxySettingsFactory() {
        return new ProxySettingsCreator(this);
    }
    
    @Override
    public SkinFactory createFactory() {
        return createProxySettingsFactory();
    }

}
