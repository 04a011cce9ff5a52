/*
 * Wraps the owning user and the user it concerns as a ComparablePair. getUser unwraps the second
 * element.
 */
package com.elvovex.lib.gear.friends;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;

public final class BlockPair extends Wrapper {

    public static final AbstractSerializer SERIALIZER = new BlockPairSerializer();
    
    public BlockPair(UserId owner, UserId user) {
        super(new ComparablePair(owner, user));
    }
    
    public UserId getUser() {
        return (UserId) ((ComparablePair) getValue()).getSecond();
    }
}
