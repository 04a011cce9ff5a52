package com.elvovex.lib.gear.game;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.ids.ComparablePair;
import com.elvovex.lib.base.model.key.wrap.WrappedKey;
import com.elvovex.lib.gear.account.GearConfig;

public final class PlayKey extends WrappedKey {
    public static final AbstractCodec serializer = new PlayKeySerializer();
    
    public PlayKey(GameAddress address, GearConfig profile) {
        // The key value is a pair of address and profile, so two keys are equal only when both
        // parts match, and either part may be null.
        super(new ComparablePair(address, profile));
    }
    
}
