/*
 * Adapts card-selection callbacks for the diplomacy message panel: each player picked in the
 * selector is passed unchanged to the deal handler given at construction.
 */
package com.brineno.app.ui.diplomacy;

import com.brineno.app.diplomacy.Player;
import com.brineno.app.ui.dialog2.CardSelectionListener;

class MessageListener implements CardSelectionListener {

    final DealHandler target;
    final MessagePanel panel;

    MessageListener(MessagePanel panel, DealHandler target) {
        this.panel = panel;
        this.target = target;
    }

    @Override
    public void onSelect(Player player) {
        target.onSelect(player);
    }
}
