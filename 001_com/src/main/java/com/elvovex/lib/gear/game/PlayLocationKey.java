package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.base.model.key.wrap.WrappedKey;
import com.elvovex.lib.gear.account.GearConfig;

public final class PlayLocationKey extends WrappedKey {
    public static final AbstractCodec serializer = new PlayLocationKeySerializer();
    
    public PlayLocationKey(PlayLocation location, GearConfig profile) {
        // Equality and ordering come from the pair of location and profile; either may be null.
        super(new ComparablePair(location, profile));
    }
    
}
