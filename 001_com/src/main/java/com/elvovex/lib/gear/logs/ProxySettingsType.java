package com.elvovex.lib.gear.logs;

import com.elvovex.lib.kit.layout.view.SkinFactory;
import com.elvovex.lib.ui.view.ViewKey;

import com.elvovex.lib.gear.proxy.ProxySettingsPanelBase;
/**
 * Ties every factory of this kind to ProxySettingsPanelBase.factory.
 */
public abstract class ProxySettingsType implements SkinFactory {

    @Override
    public final ViewKey getType() {
        return ProxySettingsPanelBase.factory;
    }
    
}
