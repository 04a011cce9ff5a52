/*
 * Factory that makes a new GameInfoView over the given ViewCache for each create call. The
 * AppLoader owner is held but ignored.
 */
package com.elvovex.lib.gear.app;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;
import com.elvovex.lib.gear.game.ui.GameInfoView;
import com.elvovex.lib.gear.game.ui.GameViewFactoryBase;

class GameViewFactory extends GameViewFactoryBase {

    final AppLoader owner;

    GameViewFactory(AppLoader owner) {
        this.owner = owner;
    }

    @Override
    public ViewHandle create(ViewCache viewCache) {
        return new GameInfoView(viewCache);
    }

}
