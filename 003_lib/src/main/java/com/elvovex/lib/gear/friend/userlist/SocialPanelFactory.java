/*
 * Factory produced by PanelFactoryProvider; create returns a new SocialPanel built with the
 * default environment.
 */
package com.elvovex.lib.gear.friend.userlist;

import com.elvovex.lib.ui.view.ViewCache;

class SocialPanelFactory extends PanelFactory {

    final PanelFactoryProvider provider;

    SocialPanelFactory(PanelFactoryProvider provider) {
        this.provider = provider;
    }

    @Override
    public PanelBase create(ViewCache viewCache) {
        return new SocialPanel();
    }

}
