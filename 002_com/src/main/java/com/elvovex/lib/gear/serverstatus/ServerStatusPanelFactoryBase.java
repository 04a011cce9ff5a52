package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentFactory;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Pins every status panel factory to the shared abstract status panel type.
 */
public abstract class ServerStatusPanelFactoryBase implements ComponentFactory {

    @Override
    public final ComponentType getType() {
        return AbstractServerStatusPanel.TYPE;
    }

}
