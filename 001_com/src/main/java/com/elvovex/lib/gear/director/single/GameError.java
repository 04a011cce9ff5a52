/*
 * Immutable pairing of an exception with a flag saying whether it is fatal; both save callbacks in
 * this package create it with fatal set.
 */
package com.elvovex.lib.gear.director.single;

public class GameError {

    private final Exception error;
    private final boolean fatal;

    // constructor
    public GameError(Exception error, boolean fatal) {
        this.error = error;
        this.fatal = fatal;
    }

    public Exception getError() {
        return this.error;
    }

    public boolean isFatal() {
        return this.fatal;
    }

}
