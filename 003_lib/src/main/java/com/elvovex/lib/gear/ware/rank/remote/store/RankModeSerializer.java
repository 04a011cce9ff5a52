/*
 * Stores a RankMode under tag 1 as one byte holding its ordinal and reads it back by indexing the
 * cached value array; the format version does not change the encoding in either direction.
 */
package com.elvovex.lib.gear.ware.rank.remote.store;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

class RankModeSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeMode(OpWriter op, RankMode mode) {
        op.writeByte2((byte) mode.ordinal());
    }

    protected RankMode readMode(OpReader op, int v) throws IoException {
        // A byte outside 0..1 makes the array lookup throw ArrayIndexOutOfBoundsException instead
        // of returning a mode.
        return RankMode.all()[op.readByte2()];
    }

    @Override
    protected Object readBody(OpReader op, int v) throws IoException {
        return readMode(op, v);
    }

    @Override
    protected void writeBody(OpWriter op, Object value) {
        writeMode(op, (RankMode) value);
    }

}
