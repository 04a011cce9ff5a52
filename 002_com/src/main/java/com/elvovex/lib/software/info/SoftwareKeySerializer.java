/*
 * Encodes a SoftwareKey for the ObjectCodec framework as a count followed by the key string, and
 * decodes it by reading that one string into a fresh key. The generic readValue and writeValue
 * only forward to the typed key methods.
 */
package com.elvovex.lib.software.info;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class SoftwareKeySerializer extends ObjectCodec {
    
    // implement ObjectCodec --------------------------------------------------

    protected int tag() {
        return 1;
    }

    protected void writeKey(DataWriter writer, SoftwareKey key) {
        writer.writeCount(1);
        writer.writeString(key.value);
    }

    protected SoftwareKey readKey(StructuredReader reader, int count) throws LocalizedException {
        SoftwareKey key = new SoftwareKey();
        // count is not consulted; exactly one string is read, which matches the count of 1 that
        // writeKey writes.
        key.value = reader.readString();
        return key;
    }

    @Override
    protected Object readValue(StructuredReader reader, int count) throws LocalizedException {
        return readKey(reader, count);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeKey(writer, (SoftwareKey)value);
    }

}
