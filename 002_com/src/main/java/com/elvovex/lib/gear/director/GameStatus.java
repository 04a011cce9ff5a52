/*
 * Statuses that GameDirector.tick switches on. Each carries a delayed flag, set at construction,
 * that is true exactly for the DELAY_ constants.
 */
package com.elvovex.lib.gear.director;

public enum GameStatus {

    /** During save. */
    SAVER(false),

    /** Players are being set up. */
    SETUP(false),
    
    /** Input is allowed. */
    ENTRY(false),
    
    DELAY_UNDO(true),
    
    DELAY_SKIP(true),
    
    DELAY_JOIN(true),
    
    DELAY_QUIT(true),
    
    DELAY_KICK(true),
    
    DELAY_SEND(true),

    DELAY_INIT(true),
    
    /**
     * The only status for which tick returns the progress value instead of -1; progress is reset
     * to -1 when ExecuteTask is submitted.
     */
    DELAY_EXEC(true),
    
    DELAY_SWAP(true),
    
    BREAK(false),
    
    /** The game has ended. */
    ENDED(false);
    
    private boolean delayed;
    
    private GameStatus(boolean delayed) {
        this.delayed = delayed;
    }
    
    public boolean isDelayed() {
        return delayed;
    }
    
    private final static GameStatus[] cachedValues = values();
}
