/*
 * Stores an ObjectType as a version marker followed by its ordinal in one byte, and reads it back
 * by indexing ObjectType.list().
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializes an ObjectType by its ordinal.
 *
 *
 */
final class EnumOrdinalSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeOrdinal(OpWriter writer, ObjectType ordinal) throws IoException {
        writer.writeAltValue(1);
        writer.writeByte2((byte)ordinal.ordinal());
    }
    
    protected ObjectType readOrdinal(OpReader reader, int version) throws IoException {
        // Example: a constant with ordinal 2 is written as byte 2 and read back as list()[2].
        // list() must therefore keep ordinal order, and stored values change meaning if the
        // constants are reordered.
        return ObjectType.list()[reader.readByte2()];
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readOrdinal(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object value) throws IoException {
        writeOrdinal(writer, (ObjectType)value);
    }

}
