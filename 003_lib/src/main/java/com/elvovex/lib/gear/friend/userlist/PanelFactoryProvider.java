/*
 * A view key whose factory method returns a new SocialPanelFactory on every call.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewKey;

class PanelFactoryProvider extends ViewKey {

    @Override
    public PanelFactory createFactory() {
        return new SocialPanelFactory(this);
    }

}
