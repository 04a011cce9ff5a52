/*
 * Orders PieceInfoPanel rows by their province's loyalty, with the higher value first. A row
 * without a piece goes after a row with one, and two empty rows compare equal. Every child handed
 * to order must be a PieceInfoPanel, or the cast throws ClassCastException.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.brineno.app.state.Snapshot;

class HappinessComparator implements ChildOrder {

    final PieceListPanel owner;

    HappinessComparator(PieceListPanel owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "Happiness[i18n]: Happiness";
    }

    @Override
    public Ordering order(Component provinceInfo1, Component provinceInfo2) {
        //
        // larger happiness ranks higher
        //
        Snapshot piece1 = ((PieceInfoPanel) provinceInfo1).getPiece();
        Snapshot piece2 = ((PieceInfoPanel) provinceInfo2).getPiece();
        if (piece1 == null) {
            if (piece2 != null) {
                return Ordering.B_BEFORE_A;
            } else {
                return Ordering.EQUAL;
            }
        } else if (piece2 == null) {
            return Ordering.A_BEFORE_B;
        }

        // check happiness
        int loyalty1 = piece1.province.getLoyalty();
        int loyalty2 = piece2.province.getLoyalty();

        // 2 > 1?
        if (loyalty1 < loyalty2) {
            return Ordering.B_BEFORE_A;
        }
        if (loyalty1 > loyalty2) {
            return Ordering.A_BEFORE_B;
        }

        // equal?
        return Ordering.EQUAL;
    }

}
