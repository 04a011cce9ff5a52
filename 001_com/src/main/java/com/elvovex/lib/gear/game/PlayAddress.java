/*
 * Value object pairing a user id with a play location; it is built through the static factory,
 * compared by both fields, and read and written through the codec exposed on the class.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.data.util.ObjectUtil;
import com.elvovex.lib.gear.game.user.UserId;

public final class PlayAddress {
    public static final AbstractCodec serializer = new PlayAddressSerializer();
    
    UserId user;
    PlayLocation location;
    
    /**
     * Package-private and leaves both fields null; outside code gets instances through create.
     */
    PlayAddress() {
    }
    
    public static PlayAddress create(UserId user, PlayLocation location) {
        PlayAddress address = new PlayAddress();
        address.user = user;
        address.location = location;
        return address;
    }
    
    @Override
    public int hashCode() {
        // A null field adds 0 to the XOR, so an address with both fields null hashes to 0.
        return ((user != null) ? user.hashCode() : 0) ^ ((location != null) ? location.hashCode() : 0);
    }
    
    @Override
    public boolean equals(Object o) {
        // Only another PlayAddress can be equal; a null argument fails instanceof and returns
        // false.
        if (o instanceof PlayAddress) {
            PlayAddress address = (PlayAddress)o;
            return ObjectUtil.equal(user, address.user) && ObjectUtil.equal(location, address.location);
        } else {
            return false;
        }
    }

}
