/*
 * Keyed record of one block relation, identified by its BlockPair, with a blocked flag and a time
 * value. The fields are package-private so BlockEntrySerializer can fill blocked and owner after
 * building the entry around its pair.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;

public final class BlockEntry implements Keyed {

    public static final AbstractSerializer SERIALIZER = new BlockEntrySerializer();

    // -- external properties --
    final BlockPair pair;
    boolean blocked;
    CalendarTime owner;

    // -- constructors --
    public BlockEntry(BlockPair pair) {
        this.pair = pair;
    }
    
    // -- getters --
    public BlockPair getPair() {
        return pair;
    }

    /**
     * Returns the second user held in the pair.
     */
    public UserId getUser() {
        return pair.getUser();
    }
    
    public boolean isBlocked() {
        return blocked;
    }
    
    public CalendarTime getOwner() {
        return owner;
    }

    /**
     * The pair object itself serves as the key.
     */
    @Override
    public Key getKey() {
        return getPair();
    }

}
