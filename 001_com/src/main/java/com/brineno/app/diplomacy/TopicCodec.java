package com.brineno.app.diplomacy;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.base.serial.stream.Input;
import com.elvovex.lib.base.serial.stream.Output;

/**
 * Writes ActionKind as an int ordinal, so reordering the enum changes the meaning of stored data.
 */
final class TopicCodec extends AbstractCodec {


    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeTopic(Output p, ActionKind v) {
        p.writeInt(v.ordinal());
    }

    protected ActionKind readTopic(Input p, int version) {
        int ordinal = p.readInt();
        // Ordinals outside the known range decode to null instead of failing.
        if (ordinal >= 0 && ordinal < ActionKind.getValues().length) {
            return ActionKind.getValues()[ordinal];
        } else {
            return null; // unknown topic
        }
    }

    @Override
    protected Object readData(Input p, int version) {
        return readTopic(p, version);
    }

    @Override
    protected void writeData(Output p, Object v) {
        writeTopic(p, (ActionKind) v);
    }
}
