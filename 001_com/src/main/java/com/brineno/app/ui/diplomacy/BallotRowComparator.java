/*
 * Orders BallotList children by descending getSortOrder. A higher value puts a row first, and
 * equal values return EQUAL.
 */
package com.brineno.app.ui.diplomacy;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

final class BallotRowComparator implements ChildOrder {
    @Override
    public Ordering order(Component first, Component second) {
        // The casts assume every child is a BallotRow, which BallotList ensures.
        BallotRow a = (BallotRow)first;
        BallotRow b = (BallotRow)second;
        if (a.getSortOrder() > b.getSortOrder()) {
            return Ordering.A_BEFORE_B;
        } else if (a.getSortOrder() < b.getSortOrder()) {
            return Ordering.B_BEFORE_A;
        } else {
            return Ordering.EQUAL;
        }
    }
}
