/*
 * The factory under the game information key. create delegates to createContainer, which builds a
 * new GameInformationDialog on the given cache each time.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

class GameInformationProvider extends GameInformationFactoryBase<GameInformationBase> {

    final GameInformationFactory owner;

    GameInformationProvider(GameInformationFactory owner) {
        this.owner = owner;
    }

    public GameInformationBase createContainer(ViewCache cache) {
        return new GameInformationDialog(cache);
    }
    @Override
    public ViewHandle create(ViewCache cache) {
        return createContainer(cache);
    }
}
