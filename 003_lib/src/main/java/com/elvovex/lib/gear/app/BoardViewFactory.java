/*
 * Factory that creates a new GameInfoPanel over the given ViewCache on each create call. The
 * AppLoader owner is only stored.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.event.ui.GameInfoPanel;
import com.elvovex.lib.gear.event.ui.GameInfoPanelFactoryBase;

class BoardViewFactory extends GameInfoPanelFactoryBase {

    final AppLoader owner;

    BoardViewFactory(AppLoader owner) {
        this.owner = owner;
    }

    @Override
    public ViewHandle create(ViewCache viewCache) {
        return new GameInfoPanel(viewCache);
    }
    
}
