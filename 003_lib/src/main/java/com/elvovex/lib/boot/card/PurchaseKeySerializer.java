/*
 * Serializes a PurchaseKey as the exchange followed by the exchange code, taken from the wrapped
 * pair and rebuilt into a new one.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.a.d.values.ComparablePair;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Used for serialization of a {@link PurchaseKey} instance.
 */
class PurchaseKeySerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writePurchaseKey(OpWriter writer, PurchaseKey key) throws IoException {
        // Relies on the key wrapping a ComparablePair whose first element is the exchange and
        // whose second is the code, as the PurchaseKey constructor builds it.
        ComparablePair pair = (ComparablePair)key.getValue();
        Market.serializer.write(writer, pair.getFirst());
        writer.writeString((String)pair.getSecond());
    }

    protected PurchaseKey readPurchaseKey(OpReader reader, int version) throws IoException {
        Market exchange = (Market)Market.serializer.read(reader);
        String exchangeCode = reader.readString();
        // Goes through the public constructor, so the pair is built exactly as for keys made from
        // a Purchase.
        return new PurchaseKey(exchange, exchangeCode);
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readPurchaseKey(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) throws IoException {
        writePurchaseKey(writer, (PurchaseKey)object);
    }
}
