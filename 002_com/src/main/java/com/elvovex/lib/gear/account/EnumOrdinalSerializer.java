package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Serializes an ObjectType by its ordinal.
 *
 *
 */
final class EnumOrdinalSerializer extends AbstractSerializer {

    /**
     * Shares tag 1 with the other codecs here, so the tag alone does not identify this type on the
     * wire.
     */
    @Override
    protected int tag() {
        return 1;
    }

    /**
     * Writes a count of 1 before the ordinal byte, so the ordinal is stored in one byte.
     */
    protected void writeOrdinal(OpWriter writer, ObjectType ordinal) {
        writer.writeCount(1);
        writer.writeByte((byte)ordinal.ordinal());
    }
    
    /**
     * The byte is used directly as an array index, so its value must stay within ObjectType.list()
     * or the read fails.
     */
    protected ObjectType readOrdinal(OpReader reader, int version) throws LocalizedException {
        return ObjectType.list()[reader.readByte()];
    }

    @Override
    protected Object readValue(OpReader reader, int version) throws LocalizedException {
        return readOrdinal(reader, version);
    }

    @Override
    protected void writeValue(OpWriter writer, Object value) {
        writeOrdinal(writer, (ObjectType)value);
    }

}
