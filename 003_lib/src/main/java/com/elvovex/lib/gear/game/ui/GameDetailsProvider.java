/*
 * The factory under the game details key. Each create builds a new GameInfoPanel on the given
 * cache, passing null for both further constructor arguments.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Provides the game details view instance.
 */
class GameDetailsProvider extends GameDetailsFactoryBase<GameDetailsBase> {

    final GameDetailsFactory owner;

    GameDetailsProvider(GameDetailsFactory owner) {
        this.owner = owner;
    }

    public GameDetailsBase createGame(ViewCache cache) {
        return new GameInfoPanel(cache, null, null);
    }

    @Override
    public ViewHandle create(ViewCache cache) {
        return createGame(cache);
    }
}
