package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class HexDirectionSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * Only the ordinal is stored, so the declaration order of the six directions is part of the
     * encoding.
     */
    protected void writeValue(DataWriter output, HexDirection object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * A stored byte outside 0..5 throws ArrayIndexOutOfBoundsException.
     */
    protected HexDirection readValue(StructuredReader input, int version) throws LocalizedException {
        return HexDirection.getValues()[input.readByte()];
    }

    @Override
    protected Object read(StructuredReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(DataWriter output, Object object) {
        writeValue(output, (HexDirection) object);
    }

}
