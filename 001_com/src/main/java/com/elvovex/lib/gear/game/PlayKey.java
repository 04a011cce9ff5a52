/*
 * Composite key made of a game address and a user profile, stored as a ComparablePair inside the
 * Wrapper base.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Game;

public final class PlayKey extends Wrapper {
    public static final AbstractSerializer serializer = new PlayKeySerializer();
    
    public PlayKey(Game address, UserId profile) {
        // The address is first and the profile second; PlayKeySerializer depends on that order.
        super(new ComparablePair(address, profile));
    }
    
}
