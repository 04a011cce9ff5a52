/*
 * A result action that, when performed, calls onOpen on the listener held by the given refund
 * panel and does nothing else.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.gear.product.editor.ResultAction;

/**
 * Notifies the panel's listener when performed.
 */
class DisjoinCancelListener implements ResultAction {
    final GameRefundPanel refundPanel;

    DisjoinCancelListener(GameRefundPanel refundPanel) {
        this.refundPanel = refundPanel;
    }

    @Override
    public void perform() {
        refundPanel.listener.onOpen();
    }
}
