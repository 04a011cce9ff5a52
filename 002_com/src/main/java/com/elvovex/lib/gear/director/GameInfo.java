package com.elvovex.lib.gear.director;

import com.elvovex.lib.gear.game.data.core.GameData;

public interface GameInfo extends GameHandle {
    /**
     * Returns the data with the settings of the game.
     */
    public GameData getGameSettings();
    
    /**
     * Returns the data with the state of the game.
     */
    public GameData getGameState();
    
    /**
     * Display name of the game.
     */
    public String getGameName();
}
