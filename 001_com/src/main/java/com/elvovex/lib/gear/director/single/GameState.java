/*
 * Phases of a single-player game, each flagged as delayed or not; the nine DELAY_ constants are
 * the only ones whose isDelayed returns true.
 */
package com.elvovex.lib.gear.director.single;

public enum GameState {

    //*** non-delayed states ***//
    SAVER(false),
    SETUP(false),
	ENTRY(false),

    //*** delayed states ***//
    DELAY_UNDO(true),
    DELAY_SKIP(true),
    DELAY_JOIN(true),
    DELAY_QUIT(true),
    DELAY_KICK(true),
    DELAY_SEND(true),
    DELAY_INIT(true),
    DELAY_EXEC(true),
    DELAY_SWAP(true),

    BREAK(false),
    ENDED(false);

    // values caching
    private static final GameState[] VALUES = values();

    // whether or not a delayed state
    final private boolean delayed;

    // constructor
    GameState(boolean delayed) {
        this.delayed = delayed;
    }

    /**
     * The flag is fixed per constant by its constructor argument, so any new constant must choose
     * it there.
     */
    public boolean isDelayed() {
        return this.delayed;
    }

}
