/*
 * Keyed record of one friendship relation, identified by its FriendPair, holding a status, a
 * title, a subtitle and a time value. The fields are package-private; FriendEntrySerializer sets
 * all but the pair after construction.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.a.d.values.Key;
import com.elvovex.lib.a.d.values.Keyed;
import com.elvovex.lib.gear.account.UserId;

public final class FriendEntry implements Keyed {

    public static final AbstractSerializer SERIALIZER = new FriendEntrySerializer();
    
    // -- external properties --
    final FriendPair pair;
    /**
     * Can be null after reading a symbol that FriendStatus.fromSymbol does not match.
     */
    FriendStatus status;
    String title;
    String subtitle;
    
    CalendarTime owner;
    
    // -- constructors --
    public FriendEntry(FriendPair pair) {
        this.pair = pair;
    }
    
    // -- getters --
    public FriendPair getPair() {
        return pair;
    }

    /**
     * Delegates to FriendPair.getFirst.
     */
    public UserId getUser() {
        return pair.getFirst();
    }
    
    public FriendStatus getStatus() {
        return status;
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
