package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class AttackRangeSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * Only the ordinal is stored, so the declaration order of the constants is part of the
     * encoding.
     */
    protected void writeValue(DataWriter output, AttackRange object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * A stored byte outside 0..2 throws ArrayIndexOutOfBoundsException.
     */
    protected AttackRange readValue(StructuredReader input, int version) throws LocalizedException {
        return AttackRange.getValues()[input.readByte()];
    }

    @Override
    protected Object read(StructuredReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(DataWriter output, Object object) {
        writeValue(output, (AttackRange) object);
    }

}
