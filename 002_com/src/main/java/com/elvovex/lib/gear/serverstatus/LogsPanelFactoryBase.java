/*
 * Factory base whose key is always AbstractLogsPanel.TYPE. getKey is final, so subclasses cannot
 * override it.
 */
package com.elvovex.lib.gear.serverstatus;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

public abstract class LogsPanelFactoryBase implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return AbstractLogsPanel.TYPE;
    }

}
