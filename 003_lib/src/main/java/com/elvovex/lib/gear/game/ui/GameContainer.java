/*
 * An abstract painter for a game container view. Its shared FACTORY key resolves to
 * GameContainerFactory, whose provider builds a GameRefundPanel. Implementations take a
 * GameStateListener, a session and a game manager.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.view.Painter;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewKey;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.gear.game.GameManager;

public abstract class GameContainer extends Painter {

    @SuppressWarnings("rawtypes")
    public static final ViewKey FACTORY = new GameContainerFactory();

    protected GameContainer(ViewCache cache) {
        super(cache);
    }

    /**
     * Sets the listener for game state changes.
     */
    public abstract void setListener(GameStateListener listener);

    /**
     * Loads the session and the game.
     */
    public abstract void loadGame(Session session, GameManager game);

}
