package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class SizeSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * The ordinal is stored, so inserting a size anywhere but the end changes how saved values
     * decode.
     */
    protected void writeValue(OpWriter output, Size object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * A stored byte outside 0..9 throws ArrayIndexOutOfBoundsException.
     */
    protected Size readValue(OpReader input, int version) throws LocalizedException {
        return Size.getValues()[input.readByte()];
    }

    @Override
    protected Object read(OpReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(OpWriter output, Object object) {
        writeValue(output, (Size) object);
    }

}
