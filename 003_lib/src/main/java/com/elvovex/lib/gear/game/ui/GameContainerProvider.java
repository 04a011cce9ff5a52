/*
 * The factory registered under the game container key. Each create call goes through
 * createContainer, which builds a new GameRefundPanel on the given view cache.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Provides the game container instance.
 */
class GameContainerProvider extends GameContainerFactoryBase<GameContainer> {

    final GameContainerFactory owner;

    GameContainerProvider(GameContainerFactory owner) {
        this.owner = owner;
    }

    public GameContainer createContainer(ViewCache cache) {
        return new GameRefundPanel(cache);
    }
    @Override
    public ViewHandle create(ViewCache cache) {
        return createContainer(cache);
    }
}
