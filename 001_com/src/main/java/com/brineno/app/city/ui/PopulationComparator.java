/*
 * Orders PieceInfoPanel rows by their province's population, with the larger first. Empty rows go
 * after filled ones, and two empty rows compare equal. Children must be PieceInfoPanel, or the
 * cast throws ClassCastException.
 */
package com.brineno.app.city.ui;

import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;
import com.brineno.app.state.Snapshot;

class PopulationComparator implements ChildOrder {

    final PieceListPanel owner;

    PopulationComparator(PieceListPanel owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "Population[i18n]: Population";
    }

    @Override
    public Ordering order(Component provinceInfo1, Component provinceInfo2) {
        //
        // larger population ranks higher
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

        // check population
        int pop1 = piece1.province.getPopulation();
        int pop2 = piece2.province.getPopulation();

        // is 1 < 2?
        if (pop1 < pop2) {
            return Ordering.B_BEFORE_A;
        }
        if (pop1 > pop2) {
            return Ordering.A_BEFORE_B;
        }

        // equal?
        return Ordering.EQUAL;
    }

}
