/*
 * What an UndoBar reports: play, the undo button as stop, and close.
 */
package com.elvovex.lib.gear.game.menu;

public interface UndoCallbacks {

    void onPlay();
    void onStop();
    void onClose();
}
