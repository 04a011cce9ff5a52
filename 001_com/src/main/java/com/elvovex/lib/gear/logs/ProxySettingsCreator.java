/*
 * Skin factory tied through ProxySettingsType to the ProxySettingsPanelBase key; create and
 * createProxySettings return a new ProxySettingsPanel on every call.
 */
package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.Skin;
import com.elvovex.lib.ui.view.ViewCache;

import com.elvovex.lib.gear.proxy.ProxySettingsPanelBase;
import com.elvovex.lib.gear.proxy.ProxySettingsPanel;
/**
 * Creates ProxySettingsPanel skins.
 */
class ProxySettingsCreator extends ProxySettingsType {

    final ProxySettingsFactory factory;
    
    ProxySettingsCreator(ProxySettingsFactory factory) {
        this.factory = factory;
    }

    /**
     * The parent cache is not passed on, so the panel is built the same way for every parent.
     */
    public ProxySettingsPanelBase createProxySettings(ViewCache parent) {
        return new ProxySettingsPanel();
    }
    
    @Override
    public Skin create(ViewCache parent) {
        return createProxySettings(parent);
    }

}
