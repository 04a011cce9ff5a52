/*
 * Serializes a TimeStamp as its zone followed by its millisecond value, and copies one by building
 * a new TimeStamp from the same two parts.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.util.locale.time.Zone;

/**
 * Used for serialization of a {@link TimeStamp} instance.
 */
class ReceiptSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeReceipt(OpWriter writer, TimeStamp receipt) throws IoException {
        Zone.serializer.write(writer, receipt.getZone());
        // readReceipt reads them back in the same order: zone first, then the long.
        writer.writeLong(receipt.getMillis());
    }

    protected TimeStamp readReceipt(OpReader reader, int version) throws IoException {
        Zone zone = (Zone) Zone.serializer.read(reader);
        long millis = reader.readLong();
        return new TimeStamp(zone, millis);
    }

    /**
     * Returns a new TimeStamp built from the same zone and millis, or null for null input.
     */
    public TimeStamp copyReceipt(TimeStamp object) {
        if (object != null) {
            // The zone reference is shared with the source; only the TimeStamp itself is new.
            return new TimeStamp(object.zone, object.millis);
        } else return null;
    }

    @Override
    public Object copy(Object object) {
        // A null input returns null instead of throwing, because both the cast and copyReceipt
        // accept null.
        return copyReceipt((TimeStamp)object);
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readReceipt(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) throws IoException {
        writeReceipt(writer, (TimeStamp)object);
    }

}
