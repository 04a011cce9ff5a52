/*
 * Orders PieceInfoPanel rows in two levels. First, a row whose province reports isEffectReady for
 * the world decree of Unit.TYPE_TWO goes before one that does not. Second, the lower loyalty goes
 * first. Rows without a piece go after rows with one, as in the other orderings.
 */
package com.brineno.app.city.ui;

import com.brineno.app.world.World;
import com.brineno.app.data.Unit;
import com.brineno.app.state.Snapshot;
import com.elvovex.lib.gui.container.Component;
import com.elvovex.lib.ui.layout.ChildOrder;
import com.elvovex.lib.ui.layout.Ordering;

class HappinessFestivalComparator implements ChildOrder {

    final PieceListPanel owner;

    HappinessFestivalComparator(PieceListPanel owner) {
        this.owner = owner;
    }

    @Override
    public String toString() {
        return "HappinessAndFestivals[i18n]: Happiness & Festivals";
    }

    @Override
    public Ordering order(Component provinceInfo1, Component provinceInfo2) {
        //
        // 1st level:
        // 1st is placed before the 2nd piece if it is:
        //  - active festivals
        //
        // 2nd level:
        // smaller happiness ranks higher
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

        // check festivals
        boolean festival1 = piece1.province.isEffectReady((World) owner.game.getWorld(), ((World) owner.game.getWorld()).getDecree(Unit.TYPE_TWO));
        boolean festival2 = piece2.province.isEffectReady((World) owner.game.getWorld(), ((World) owner.game.getWorld()).getDecree(Unit.TYPE_TWO));

        // 1st?
        if (festival1 != festival2) {
            // The effect state decides alone when it differs. Only when both rows match does
            // loyalty come into play.
            return festival1 ? Ordering.A_BEFORE_B : Ordering.B_BEFORE_A;
        }

        // check happiness
        int loyalty1 = piece1.province.getLoyalty();
        int loyalty2 = piece2.province.getLoyalty();

        // 1 > 2?
        if (loyalty1 > loyalty2) {
            return Ordering.B_BEFORE_A;
        }
        if (loyalty1 < loyalty2) {
            return Ordering.A_BEFORE_B;
        }

        // equal?
        return Ordering.EQUAL;
    }

}
