package com.elrefen.app.core.game.board.nation;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Stores a PolicyType by ordinal, so the order of PolicyType entries is part of the save format.
 */
final class ActionSerializer extends ObjectCodec<PolicyType> {

    @Override
    protected int tag() {

        return 1;
    }

    @Override
    protected void write(DataWriter d, PolicyType type) {

        d.writeCount(1); // version
        d.writeSmallInt(type.ordinal()); // ordinal

    }

    @Override
    protected PolicyType read(StructuredReader s, int ver) throws LocalizedException {

        // Ordinals past the end of the current enum read as null rather than failing.
        int i = s.readInt(); // ordinal

        if (i < PolicyType.getAll().length) return PolicyType.getAll()[i];
        else return null;

    }

}
