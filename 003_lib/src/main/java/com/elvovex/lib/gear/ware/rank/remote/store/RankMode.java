/*
 * Names the two ranking modes; the serializer stores a mode by its ordinal, so the order of the
 * constants must stay fixed.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.loader.AbstractSerializer;

public enum RankMode {

    RATE,
    PLAY;

    public static final AbstractSerializer SERIALIZER = new RankModeSerializer();

    private final static RankMode[] VALUES = values();

    public static RankMode[] all() {
        return VALUES;
    }

}
