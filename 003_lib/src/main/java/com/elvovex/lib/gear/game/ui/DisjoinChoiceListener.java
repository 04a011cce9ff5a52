/*
 * Reacts to the disjoin menu. Index 0 starts the refund on the owning panel, and any other index
 * closes it through the panel's listener. The dialog is hidden after either choice.
 */
package com.elvovex.lib.gear.game.ui;

import com.elvovex.lib.ui.buttons.OptionMenu;
import com.elvovex.lib.ui.buttons.OptionMenuListener;

/**
 * Handles the choice of the disjoin dialog.
 */
class DisjoinChoiceListener implements OptionMenuListener {
    final DisjoinListener owner;
    final OptionMenu dialog;

    DisjoinChoiceListener(DisjoinListener owner, OptionMenu dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onSelect(int index) {
        if (index == 0) {
            // disjoin
            owner.refundPanel.refund();
        } else {
            // cancel
            owner.refundPanel.listener.onClose();
        }

        // hide dialog
        dialog.hide();
    }

    /**
     * An action outside the listed choices is treated like cancel, and this path does not hide the
     * dialog.
     */
    @Override
    public void onAction() {
        // cancel
        owner.refundPanel.listener.onClose();
    }
}
