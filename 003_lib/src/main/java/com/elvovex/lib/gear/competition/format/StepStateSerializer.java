/*
 * Stores a StepState as its ordinal in one byte and maps it back by indexing
 * StepState.getAllStates(). Reordering or inserting constants changes what stored bytes mean. A
 * stored value outside the array's range throws ArrayIndexOutOfBoundsException on read.
 */
package com.elvovex.lib.gear.competition.format;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Serializer for step states.
 */
class StepStateSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    @Override
    protected void writeBody(OpWriter out, Object object) {
        writeState(out, (StepState) object);
    }

    protected void writeState(OpWriter out, StepState state) {
        out.writeByte2((byte) state.ordinal());
    }

    @Override
    protected Object readBody(OpReader in, int version) throws IoException {
        return readState(in, version);
    }

    protected StepState readState(OpReader in, int version) throws IoException {
        return StepState.getAllStates()[in.readByte2()];
    }
}
