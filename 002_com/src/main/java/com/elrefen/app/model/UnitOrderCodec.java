package com.elrefen.app.model;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class UnitOrderCodec extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }

    protected void write(OpWriter out, UnitOrder order) {
        out.writeCount(1);
        out.writeByte((byte)order.ordinal());
    }

    protected UnitOrder read(OpReader in, int variant) throws LocalizedException {
        return UnitOrder.getValues()[in.readByte()];
    }

    @Override
    protected Object readValue(OpReader in, int variant) throws LocalizedException {
        return this.read(in, variant);
    }

    @Override
    protected void writeValue(OpWriter out, Object order) {
        this.write(out, (UnitOrder)order);
    }

}
