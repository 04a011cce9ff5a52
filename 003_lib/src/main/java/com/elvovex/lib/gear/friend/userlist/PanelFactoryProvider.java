package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.app.ui.view.ViewSpec;

/**
 * The view spec for PanelBase. Every new factory it creates builds a SocialPanel.
 */
class PanelFactoryProvider extends ViewSpec {

    @Override
    public PanelFactory newFactory() {
        return new SocialPanelFactory(this);
    }

}
