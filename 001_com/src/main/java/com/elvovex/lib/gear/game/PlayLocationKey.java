/*
 * Composite key pairing a location with a user profile inside a ComparablePair, wrapped so it can
 * serve as a key; PlayRecord reads its parts back from this pair.
 */
package com.elvovex.lib.gear.game;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.tree.Wrapper;
import com.elvovex.lib.gear.account.UserId;
import com.elvovex.lib.gear.identity.Play;

public final class PlayLocationKey extends Wrapper {
    public static final AbstractSerializer serializer = new PlayLocationKeySerializer();
    
    public PlayLocationKey(Play location, UserId profile) {
        // The location is first and the profile second; the serializer and the PlayRecord getters
        // rely on that order.
        super(new ComparablePair(location, profile));
    }
    
}
