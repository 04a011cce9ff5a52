package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.clock.model.GameClock;

public interface GameInfo extends GameHandle {
    /**
     * Returns the data with the settings of the game.
     */
    public GameClock getGameSettings();
    
    /**
     * Returns the data with the state of the game.
     */
    public GameClock getGameState();
    
    /**
     * Display name of the game.
     */
    public String getGameName();
}
