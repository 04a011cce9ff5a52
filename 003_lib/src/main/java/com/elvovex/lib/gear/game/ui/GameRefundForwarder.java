package com.elvovex.lib.gear.game.ui;

/**
 * Forwards the refund panel's outcome to the controller's handler: onOpen confirms, onClose
 * cancels.
 */
class GameRefundForwarder implements GameStateListener {

    final GameRefundController owner;

    GameRefundForwarder(GameRefundController owner) {
        this.owner = owner;
    }

    @Override
    public void onOpen() {
        // With no handler set, the result is dropped.
        if (owner.handler != null) {
            owner.handler.onConfirm();
        }
    }

    @Override
    public void onClose() {
        if (owner.handler != null) {
            owner.handler.onCancel();
        }
    }
}
