/*
 * Serializes a UnitOrder under tag 1 as an alt value of 1 followed by its ordinal in a single
 * byte. Read turns the byte back into an order by indexing the values array.
 */
package com.elrefen.app.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class UnitOrderCodec extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void write(OpWriter out, UnitOrder order) throws IoException {
        out.writeAltValue(1);
        out.writeByte2((byte)order.ordinal());
    }

    protected UnitOrder read(OpReader in, int variant) throws IoException {
        // A byte outside 0 to 2 makes the lookup throw ArrayIndexOutOfBoundsException.
        return UnitOrder.getValues()[in.readByte2()];
    }

    @Override
    protected Object readBody(OpReader in, int variant) throws IoException {
        return this.read(in, variant);
    }

    @Override
    protected void writeBody(OpWriter out, Object order) throws IoException {
        this.write(out, (UnitOrder)order);
    }

}
