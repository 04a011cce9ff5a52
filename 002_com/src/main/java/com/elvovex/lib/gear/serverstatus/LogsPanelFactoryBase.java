package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.base.ui.component.ComponentFactory;
import com.elvovex.lib.base.ui.component.ComponentType;

/**
 * Pins every logs panel factory to the shared abstract logs panel type.
 */
public abstract class LogsPanelFactoryBase implements ComponentFactory {

    @Override
    public final ComponentType getType() {
        return AbstractLogsPanel.TYPE;
    }

}
