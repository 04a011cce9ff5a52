/*
 * Base factory tied to the social panel's view key. Because getKey is final, every subclass
 * registers under that same key.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.ui.view.ViewKey;

/**
 * Creates the social panel.
 */
public abstract class PanelFactory implements ViewFactory {

    @Override
    public final ViewKey getKey() {
        return PanelBase.panelFactory;
    }

}
