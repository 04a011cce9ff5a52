package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.Skin;
import com.elvovex.lib.kit.layout.view.Style;

/**
 * Creates ProxySettingsEditor skins.
 */
class ProxySettingsCreator extends ProxySettingsType {

    final ProxySettingsFactory factory;
    
    ProxySettingsCreator(ProxySettingsFactory factory) {
        this.factory = factory;
    }

    public ProxySettingsBase createProxySettings(Style parent) {
        // The parent style is not used; the editor always takes the standard style.
        return new ProxySettingsEditor();
    }
    
    @Override
    public Skin create(Style parent) {
        return createProxySettings(parent);
    }

}
