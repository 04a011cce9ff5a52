package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.core.gui.widget.container.Order;
import com.elvovex.lib.core.gui.widget.container.WidgetComparator;

/**
 * Higher getSortOrder() comes first. BallotRow always returns 0, so every pair compares EQUAL.
 */
final class BallotRowComparator implements WidgetComparator {
    @Override
    public Order compare(Component first, Component second) {
        BallotRow a = (BallotRow)first;
        BallotRow b = (BallotRow)second;
        if (a.getSortOrder() > b.getSortOrder()) {
            return Order.A_BEFORE_B;
        } else if (a.getSortOrder() < b.getSortOrder()) {
            return Order.B_BEFORE_A;
        } else {
            return Order.EQUAL;
        }
    }
}
