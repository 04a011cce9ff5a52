package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class SizeSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * The ordinal is stored, so inserting a size anywhere but the end changes how saved values
     * decode.
     */
    protected void writeValue(DataWriter output, Size object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * A stored byte outside 0..9 throws ArrayIndexOutOfBoundsException.
     */
    protected Size readValue(StructuredReader input, int version) throws LocalizedException {
        return Size.getValues()[input.readByte()];
    }

    @Override
    protected Object read(StructuredReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(DataWriter output, Object object) {
        writeValue(output, (Size) object);
    }

}
