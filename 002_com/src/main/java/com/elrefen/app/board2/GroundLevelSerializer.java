/*
 * Writes a GroundLevel as its ordinal narrowed to a byte and reads it back by indexing
 * GroundLevel.getValues(). A stored value therefore depends on the order in which the constants
 * are declared.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class GroundLevelSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeValue(OpWriter output, GroundLevel object) throws IoException {
        output.writeAltValue(1);
        output.writeByte2((byte)object.ordinal());
    }
    

    protected GroundLevel readValue(OpReader input, int version) throws IoException {
        // Byte 1 decodes to BASE, and a byte outside 0 to 2 throws an
        // ArrayIndexOutOfBoundsException.
        return GroundLevel.getValues()[input.readByte2()];
    }

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return readValue(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object object) throws IoException {
        writeValue(output, (GroundLevel) object);
    }

}
