/*
 * Writes a Size as its ordinal narrowed to a byte and reads it back by indexing Size.getValues().
 * A stored byte therefore depends on the order in which the constants are declared.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class SizeSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeValue(OpWriter output, Size object) throws IoException {
        output.writeAltValue(1);
        output.writeByte2((byte)object.ordinal());
    }
    

    protected Size readValue(OpReader input, int version) throws IoException {
        // Byte 9 decodes to SIZE_9, and a byte outside 0 to 9 throws an
        // ArrayIndexOutOfBoundsException.
        return Size.getValues()[input.readByte2()];
    }

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return readValue(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object object) throws IoException {
        writeValue(output, (Size) object);
    }

}
