package com.brineno.app.action;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.codec.io.DataReader;
import com.elvovex.lib.codec.io.DataWriter;

/**
 * Writes no payload, so any stream of this type decodes to a new TurnEnd.
 */
final class TurnEndSerializer extends AbstractCodec {

    @Override
    protected int getBits() {
        return 1;
    }

    protected void writeTurnEnd(DataWriter out, TurnEnd turn) {
    }

    /**
     * The bit argument is ignored.
     */
    protected TurnEnd readTurnEnd(DataReader in, int bit) {
        return new TurnEnd();
    }

    @Override
    protected Object readData(DataReader in, int bit) {
        return readTurnEnd(in, bit);
    }

    @Override
    protected void writeData(DataWriter out, Object data) {
        writeTurnEnd(out, (TurnEnd)data);
    }
}
