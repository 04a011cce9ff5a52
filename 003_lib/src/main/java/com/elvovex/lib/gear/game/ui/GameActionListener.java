/*
 * A callback pair for confirming or cancelling a game action.
 */
package com.elvovex.lib.gear.game.ui;

public interface GameActionListener {

    public void onConfirm();

    public void onCancel();
}
