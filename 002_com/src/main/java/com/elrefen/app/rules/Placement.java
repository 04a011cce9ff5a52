/*
 * Holds a nation, the turn it was placed on and its insertion order in History. Creation is
 * package-private, so History is the one that assigns the order.
 */
package com.elrefen.app.rules;

import com.elrefen.app.core.game.board.nation.Nation;
import com.elvovex.lib.codec.PairCodec;

/**
 * A nation's placement in the history.
 */
public final class Placement {
    
    public static final PairCodec serializer = new PlacementSerializer();
    
    
    long turn;

    Nation nation;
    
    /**
     * Order in which the placement was added.
     */
    int order;

    
    Placement() {
        
    }

    /**
     * The order should be the number of placements already recorded, which is what
     * History.addPlacement passes.
     */
    static Placement create(long turn, Nation nation, int order) {
        Placement placement = new Placement();
        placement.turn = turn;
        placement.nation = nation;
        placement.order = order;
        return placement;
    }

    public Nation getNation() {
        return nation;
    }
    
    public int getOrder() {
        return order;
    }
}
