/*
 * Acts on the answer to the delete confirmation. Only result 0, the Delete choice, does anything:
 * it shows a progress text and then branches on whether the game's plate is in its init state. In
 * the init state the session submits a game action, whose callback reports refunded as false.
 * Otherwise the session sets the play flag to true, and its callback reports refunded as true.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.text.Messages;
import com.elvovex.lib.dialog.AlertCallback;
import com.elvovex.lib.dialog.Alerts;
import com.elvovex.lib.dialog.TextBlock;

/**
 * Carries out the game delete.
 */
class GameDeleteConfirmListener implements AlertCallback {
    final GameDeleteHandler owner;

    GameDeleteConfirmListener(GameDeleteHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(int result) {
        if (result == 0) {
            // create progress alert
            TextBlock progresss = Alerts.createText((CharSequence) (Messages.translate("deleting[i18n]: deleting")+"..."));

            if (owner.game.getPlate().isInit()) {
                owner.deleter.submitGameAction(new DeleteGameListener(this, progresss), owner.game.getOwner());
            } else {
                owner.deleter.submitPlayFlag(new DeleteGameRefundListener(this, progresss), owner.game.getOwner(), true);
            }
        }
    }

    @Override
    public void onDismiss() {
        // nothing
    }
}
