/*
 * Holds one pick row: a PickKind, a flag, two star ratings and two nullable Long values, all
 * filled and serialized by PickRowCodec.
 */
package com.elvovex.lib.gear.c.c.b.election;

import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.rating.model.StarRating;
import com.elvovex.lib.loader.AbstractSerializer;

public final class PickRow extends PageEntry {
    
    public static final AbstractSerializer CODEC;
    
    static {
        CODEC =  new PickRowCodec();
    }

    PickKind kind;

    boolean flagged;

    StarRating first;
    StarRating second;
    
    Long low;
    Long high;

    
    /**
     * Package-private, so rows are built within this package.
     */
    PickRow() {
        super();
    }
}
