package com.elvovex.lib.gear.game.ui;

/**
 * Listener for a delete of a game.
 */
public interface GameDeleteCallback {

    /**
     * refunded is true when the delete also refunded.
     */
    public void onResult(boolean refunded);
}
