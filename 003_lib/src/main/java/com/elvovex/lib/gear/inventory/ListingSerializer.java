/*
 * Writes every listing field in a fixed order and reads them back in that same order. Nested
 * values go through their own serializers, and plain values go through the writer directly. The
 * prices by currency are written as a count followed by the price stamps. readBody and writeBody
 * only cast and delegate.
 */
package com.elvovex.lib.gear.inventory;

import com.elvovex.lib.boot.card.Deal;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;

class ListingSerializer extends AbstractSerializer { 
	
	@Override
	protected int getTag() {
		return 1;
	}
	
	// methods for writer:

	protected void writeListing(OpWriter writer, Listing item) throws IoException {
		Offer.serializer.write(writer, item.key);
		TimeStamp.serializer.write(writer, item.price);
		// A count of -1 marks a null map and 0 marks an empty one, so the reader can restore null
		// rather than an empty map; two currency prices give 2 followed by two stamps.
		writer.writeInt((item.pricesByCurrency != null) ? item.pricesByCurrency.size() : -1);
		if (item.pricesByCurrency != null) {
			for (int i = 0; i < item.pricesByCurrency.size(); i++) {
				// Only the values are written; on read, each key is rebuilt from the price's own
				// zone.
				TimeStamp.serializer.write(writer, (TimeStamp) item.pricesByCurrency.valueAt(i));
			}
		}
		Deal.serializer.write(writer, item.deal);
		writer.writeString(item.title);
        writer.writeString(item.description);
        Picture2.serializer.write(writer, item.image);
		writer.writeInt(item.rank);
		writer.writeString(item.code);
		writer.writeString(item.label);
		writer.writeString(item.summary);
		Product.serializer.write(writer, item.category);
		writer.writeLong(item.expiry);
		writer.writeBoolean(item.featured);
		CalendarTime.serializer.write(writer, item.primaryDetail);
		CalendarTime.serializer.write(writer, item.secondaryDetail);
}
	
	// methods for reader:

	protected Listing readListing(OpReader reader, int vc) throws IoException {
		// The Listing constructor needs the offer, so the offer has to be the first record in the
		// stream.
		Listing item = new Listing((Offer) Offer.serializer.read(reader));
		item.price = (TimeStamp) TimeStamp.serializer.read(reader);
		int size = reader.readInt();
		if (size >= 0) {
			item.pricesByCurrency = new OrderedMap(size);
			for (int i = 0; i < size; i++) {
				TimeStamp price = (TimeStamp) TimeStamp.serializer.read(reader);
				item.pricesByCurrency.put(price.getZone(), price);
			}
		} else {
			item.pricesByCurrency = null;
		}
		// Assigning the field directly skips the null and full-discount checks in setDeal, so a
		// read listing keeps whatever deal was stored.
		item.deal = (Deal) Deal.serializer.read(reader);
		item.title = reader.readString();
        item.description = reader.readString();
        item.image = (Picture2) Picture2.serializer.read(reader);
		item.rank = reader.readInt();
		item.code = reader.readString();
		item.label = reader.readString();
		item.summary = reader.readString();
		item.category = (Product) Product.serializer.read(reader);
		item.expiry = reader.readLong();
		item.featured = reader.readBoolean();
		// Both dates are read as separate objects, so the secondary date stays a distinct
		// instance, as it is after build.
		item.primaryDetail = (CalendarTime) CalendarTime.serializer.read(reader);
		item.secondaryDetail = (CalendarTime) CalendarTime.serializer.read(reader);
		return item;
	}
	
	// overwritten methods:
	
	@Override
	protected Object readBody(OpReader reader, int vc) throws IoException {
		return readListing(reader, vc);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object o) throws IoException {
		writeListing(writer, (Listing) o);
	}
	
}
