package com.elvovex.lib.gear.director.single;

import com.elvovex.lib.gear.game.director.GearHandle;

/**
 * Shared base fields for sessions; type, limit and data begin as null or zero.
 */
public abstract class AbstractGameSession implements ExtendedGameSession {

	// the type of world of this session
    private GameType type = null;
    private int limit = 0;
    // the handle to the game data
    private GearHandle data = null;

    // protected constructor
    protected AbstractGameSession() {
        
    }
    
}
