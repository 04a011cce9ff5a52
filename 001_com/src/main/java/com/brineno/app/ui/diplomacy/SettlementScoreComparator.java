package com.brineno.app.ui.diplomacy;

import com.brineno.app.component.Component;
import com.elvovex.lib.base.gui.component.box.ItemComparator;
import com.elvovex.lib.base.gui.component.box.Order;

/**
 * Orders rows by descending score. Equal scores compare EQUAL.
 */
final class SettlementScoreComparator implements ItemComparator {

    @Override
    public Order compare(Component c0, Component c1) {
        SettlementRow p0 = (SettlementRow) c0;
        SettlementRow p1 = (SettlementRow) c1;
        if (p0.getScore() > p1.getScore()) {
            return Order.A_BEFORE_B;
        } else if (p0.getScore() < p1.getScore()) {
            return Order.B_BEFORE_A;
        } else {
            return Order.EQUAL;
        }
    }

}
