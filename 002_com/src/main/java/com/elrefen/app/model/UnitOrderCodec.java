package com.elrefen.app.model;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class UnitOrderCodec extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }

    protected void write(DataWriter out, UnitOrder order) {
        out.writeCount(1);
        out.writeByte((byte)order.ordinal());
    }

    protected UnitOrder read(StructuredReader in, int variant) throws LocalizedException {
        return UnitOrder.getValues()[in.readByte()];
    }

    @Override
    protected Object readValue(StructuredReader in, int variant) throws LocalizedException {
        return this.read(in, variant);
    }

    @Override
    protected void writeValue(DataWriter out, Object order) {
        this.write(out, (UnitOrder)order);
    }

}
