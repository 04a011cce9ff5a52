/*
 * View host that captures the game session once, at construction, from GameClient.getGame and
 * exposes it to subclasses through getSettings. The profile panel and most of its actions reach
 * host data through it.
 */
package com.elvovex.lib.gear.settings;

import com.elvovex.lib.gear.app.GameClient;
import com.elvovex.lib.gear.daemon.Session;
import com.elvovex.lib.ui.view.ViewCache;
import com.elvovex.lib.ui.view.ViewHost;

/**
 * Context with access to the game session.
 */
public abstract class SettingsContext extends ViewHost {

    /**
     * Captured during construction, so a different session returned by GameClient.getGame
     * afterwards does not reach this view.
     */
    private final Session settings = GameClient.getGame();

    /** Initializes the context. */
    protected SettingsContext(ViewCache cache) {
        super(cache);
    }

    protected Session getSettings() {
        return settings;
    }

}
