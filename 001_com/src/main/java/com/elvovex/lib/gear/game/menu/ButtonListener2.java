/*
 * Receives each bar button press and the popup close.
 */
package com.elvovex.lib.gear.game.menu;

interface ButtonListener2 {

    void onPlay();
    void onStop();
    void onPause();
    void onSkip();
    void onClose();
}
