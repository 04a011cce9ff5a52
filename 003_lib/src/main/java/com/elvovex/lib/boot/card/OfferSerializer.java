/*
 * Writes and reads an Offer as its identifier, then its product type, then its per-exchange codes;
 * readOffer must consume the fields in the same order that writeOffer produces them.
 */
package com.elvovex.lib.boot.card;

import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/**
 * Used for serialization of a {@link Offer} instance.
 */
class OfferSerializer extends AbstractSerializer {

    @Override
    protected int getTag() {
        return 1;
    }

    protected void writeOffer(OpWriter writer, Offer offer) throws IoException {
        writer.writeString(offer.identifier);
        ProductType.serializer.write(writer, offer.type);

        // The count -1 marks an absent map, so reading restores null rather than an empty map; for
        // example, two entries write 2 followed by two exchange and code pairs.
        writer.writeInt(offer.offers != null ? offer.offers.size() : -1);
        if (offer.offers != null) {
            for (int i=0; i<offer.offers.size(); ++i) {
                Market.serializer.write(writer, (Market)offer.offers.keyAt(i));
                writer.writeString((String)offer.offers.valueAt(i));
            }
        }
    }

    protected Offer readOffer(OpReader reader, int version) throws IoException {
        // Arguments are evaluated left to right, so the identifier is read before the product
        // type, matching the write order.
        Offer o = new Offer(
                reader.readString(),
                (ProductType)ProductType.serializer.read(reader)
        );

        int size = reader.readInt();
        if (size >= 0) {
            o.offers = new OrderedMap(size);
            for (int i=0; i<size; ++i) {
                o.offers.put((Market)Market.serializer.read(reader), reader.readString());
            }
        } else {
            o.offers = null;
        }

        return o;
    }

    @Override
    protected Object readBody(OpReader reader, int version) throws IoException {
        return readOffer(reader, version);
    }

    @Override
    protected void writeBody(OpWriter writer, Object object) throws IoException {
        writeOffer(writer, (Offer)object);
    }

}
