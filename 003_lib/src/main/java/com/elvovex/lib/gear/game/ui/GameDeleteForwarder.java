package com.elvovex.lib.gear.game.ui;

/**
 * Forwards the result from the view to the controller callback.
 */
class GameDeleteForwarder implements GameDeleteResultListener {
    /**
     * Controller whose callback gets the result.
     */
    final GameDeleteController owner;

    GameDeleteForwarder(GameDeleteController owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(boolean refunded) {
        // With no callback set, the result is dropped.
        if (owner.callback != null) {
            owner.callback.onResult(refunded);
        }
    }
}
