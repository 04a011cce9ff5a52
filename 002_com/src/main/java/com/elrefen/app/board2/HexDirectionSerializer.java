/*
 * Encodes a HexDirection as its ordinal in one byte and decodes it by indexing the cached array of
 * six directions. readBody and writeBody are the untyped entry points that delegate here.
 */
package com.elrefen.app.board2;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class HexDirectionSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }
    
    protected void writeValue(OpWriter output, HexDirection object) throws IoException {
        output.writeAltValue(1);
        output.writeByte2((byte)object.ordinal());
    }
    

    protected HexDirection readValue(OpReader input, int version) throws IoException {
        // Byte 3 decodes to DEG_180, and any byte past the sixth constant fails with an array
        // index exception.
        return HexDirection.getValues()[input.readByte2()];
    }

    @Override
    protected Object readBody(OpReader input, int version) throws IoException {
        return readValue(input, version);
    }

    @Override
    protected void writeBody(OpWriter output, Object object) throws IoException {
        writeValue(output, (HexDirection) object);
    }

}
