package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewFactory;
import com.elvovex.lib.app.ui.view.ViewSpec;

/**
 * Creates the social panel.
 */
public abstract class PanelFactory implements ViewFactory {

    @Override
    public final ViewSpec getKey() {
        return PanelBase.panelFactory;
    }

}
