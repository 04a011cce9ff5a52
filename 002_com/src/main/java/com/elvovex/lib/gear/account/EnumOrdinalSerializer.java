package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Serializes an ObjectType by its ordinal.
 *
 *
 */
final class EnumOrdinalSerializer extends ObjectCodec {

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
    protected void writeOrdinal(DataWriter writer, ObjectType ordinal) {
        writer.writeCount(1);
        writer.writeByte((byte)ordinal.ordinal());
    }
    
    /**
     * The byte is used directly as an array index, so its value must stay within ObjectType.list()
     * or the read fails.
     */
    protected ObjectType readOrdinal(StructuredReader reader, int version) throws LocalizedException {
        return ObjectType.list()[reader.readByte()];
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readOrdinal(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeOrdinal(writer, (ObjectType)value);
    }

}
