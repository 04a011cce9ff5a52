/*
 * Writes no body bytes for a TurnEnd, since the message carries no fields, and reading returns a
 * fresh TurnEnd. The tag is 1, the same as in SpawnSerializer.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TurnEndSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeTurnEnd(OpWriter out, TurnEnd turn) throws IoException {
    }

    protected TurnEnd readTurnEnd(OpReader in, int bit) throws IoException {
        return new TurnEnd();
    }

    @Override
    protected Object readBody(OpReader in, int bit) throws IoException {
        return readTurnEnd(in, bit);
    }

    @Override
    protected void writeBody(OpWriter out, Object data) throws IoException {
        writeTurnEnd(out, (TurnEnd)data);
    }
}
