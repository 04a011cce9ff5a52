/*
 * Wraps two user ids as a ComparablePair so the pair can act as a FriendEntry key.
 * FriendPairSerializer writes and reads both elements in constructor order.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;

public final class FriendPair extends Wrapper {

    public static final AbstractSerializer SERIALIZER = new FriendPairSerializer();
    
    public FriendPair(UserId first, UserId second) {
        super(new ComparablePair(first, second));
    }
    
    public UserId getFirst() {
        return (UserId) ((ComparablePair) getValue()).getSecond();
    }
}
