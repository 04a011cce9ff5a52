package com.elvovex.lib.gear.director;

/**
 * A game session combining {@link GameInfo} and {@link GameListener}.
 */
public interface GameSession extends GameInfo, GameListener {
    
}
