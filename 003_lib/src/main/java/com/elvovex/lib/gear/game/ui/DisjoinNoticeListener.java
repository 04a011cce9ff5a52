package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.dialog.SingleCallback;

/**
 * Callback that closes the panel after user confirms the message.
 */
class DisjoinNoticeListener extends SingleCallback {
    /**
     * Gives access to the refund panel whose listener is closed.
     */
    final DisjoinListener owner;

    DisjoinNoticeListener(DisjoinListener owner) {
        this.owner = owner;
    }

    /**
     * Runs once the no-disjoin alert is confirmed, and only closes the panel.
     */
    @Override
    public void invoke() {
        owner.refundPanel.listener.onClose();
    }
}
