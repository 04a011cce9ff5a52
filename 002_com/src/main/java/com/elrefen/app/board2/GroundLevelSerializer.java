package com.elrefen.app.board2;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class GroundLevelSerializer extends AbstractSerializer {

    @Override
    protected int tag() {
        return 1;
    }
    
    /**
     * Only the ordinal is stored, so reordering or inserting constants changes how existing data
     * decodes.
     */
    protected void writeValue(OpWriter output, GroundLevel object) {
        output.writeCount(1);
        output.writeByte((byte)object.ordinal());
    }
    

    /**
     * The stored byte indexes the values array directly; a byte outside 0..2 throws
     * ArrayIndexOutOfBoundsException.
     */
    protected GroundLevel readValue(OpReader input, int version) throws LocalizedException {
        return GroundLevel.getValues()[input.readByte()];
    }

    @Override
    protected Object read(OpReader input, int version) throws LocalizedException {
        return readValue(input, version);
    }

    @Override
    protected void write(OpWriter output, Object object) {
        writeValue(output, (GroundLevel) object);
    }

}
