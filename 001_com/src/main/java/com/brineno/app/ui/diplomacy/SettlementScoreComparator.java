/*
 * Orders SettlementRow children by cached score, highest first; scores 40 and 25 give A_BEFORE_B,
 * and equal scores give EQUAL.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

final class SettlementScoreComparator implements ChildOrder {

    @Override
    public Ordering order(Component c0, Component c1) {
        // The casts assume the layout holds only SettlementRow children.
        SettlementRow p0 = (SettlementRow) c0;
        SettlementRow p1 = (SettlementRow) c1;
        if (p0.getScore() > p1.getScore()) {
            return Ordering.A_BEFORE_B;
        } else if (p0.getScore() < p1.getScore()) {
            return Ordering.B_BEFORE_A;
        } else {
            return Ordering.EQUAL;
        }
    }

}
