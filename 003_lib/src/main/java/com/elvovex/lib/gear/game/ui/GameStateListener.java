/*
 * The open and close callbacks that a game container receives through setListener.
 */
package com.elvovex.lib.gear.game.ui;

public interface GameStateListener {

    public void onOpen();

    public void onClose();
}
