/*
 * Serializes an ActionKind as its int ordinal and reads it back, returning null rather than
 * failing when the stored ordinal is out of range.
 */
package com.brineno.app.diplomacy;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TopicCodec extends AbstractSerializer {


    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeTopic(OpWriter p, ActionKind v) throws IoException {
        p.writeInt(v.ordinal());
    }

    protected ActionKind readTopic(OpReader p, int version) throws IoException {
        int ordinal = p.readInt();
        // With N kinds, ordinals 0 to N-1 map back and -1 or N give null; because the ordinal is
        // stored, reordering ActionKind constants changes what saved values mean.
        if (ordinal >= 0 && ordinal < ActionKind.getValues().length) {
            return ActionKind.getValues()[ordinal];
        } else {
            return null; // unknown topic
        }
    }

    @Override
    protected Object readBody(OpReader p, int version) throws IoException {
        return readTopic(p, version);
    }

    @Override
    protected void writeBody(OpWriter p, Object v) throws IoException {
        // v must be an ActionKind, or the cast throws; a null v fails at ordinal().
        writeTopic(p, (ActionKind) v);
    }
}
