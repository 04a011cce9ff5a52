/*
 * Stores an AccountRef as a version marker followed by its KeyId, and rebuilds it from that KeyId
 * alone.
 */
package com.elvovex.lib.gear.account;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;
import com.elvovex.lib.base.object.entity.KeyId;

/**
 * Serializes an AccountRef object.
 *
 *
 */
final class AccountRefSerializer extends ObjectCodec {

    @Override
    protected int tag() {
        return 1;
    }

    protected void writeAccountRef(DataWriter writer, AccountRef ref) {
        writer.writeCount(1); // version
        KeyId.SERIALIZER.write(writer, ref.getKeyId());
    }

    protected AccountRef readAccountRef(StructuredReader reader, int version) throws LocalizedException {
    	// Reading depends only on the KeyId; the version argument plays no part.
    	return new AccountRef((KeyId)KeyId.SERIALIZER.read(reader));
    }

    @Override
    protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
        return readAccountRef(reader, version);
    }

    @Override
    protected void writeValue(DataWriter writer, Object value) {
        writeAccountRef(writer, (AccountRef)value);
    }

}
