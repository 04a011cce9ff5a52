package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class HighlightTypeSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * Only the ordinal is stored, so the declaration order of the constants is part of the
     * encoding.
     */
    protected void writeValue(OpWriter output, HighlightType object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * A stored byte outside 0..3 throws ArrayIndexOutOfBoundsException.
     */
    protected HighlightType readValue(OpReader input, int version) throws LocalizedException {
        return HighlightType.getValues()[input.readByte()];
    }

    @Override
    protected Object read(OpReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(OpWriter output, Object object) {
        writeValue(output, (HighlightType) object);
    }

}
