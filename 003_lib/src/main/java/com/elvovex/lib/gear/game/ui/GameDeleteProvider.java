/*
 * The factory under the game delete key. Its create goes through createHandler, which builds a new
 * GameDeleteHandler on the given cache each time.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHandle;

/**
 * Provides the game delete view instance.
 *  
 */
class GameDeleteProvider extends GameDeleteFactoryBase<GameDeleteBase> {

	final GameDeleteFactory owner;
	
	GameDeleteProvider(GameDeleteFactory owner) {
		this.owner = owner;
	}

    public GameDeleteBase createHandler(ViewCache cache) {
        return new GameDeleteHandler(cache);
	}
	@Override
    public ViewHandle create(ViewCache cache) {
        return createHandler(cache);
	}
}
