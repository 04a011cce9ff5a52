/*
 * Converts OrderState to and from a stream, with getTag reporting version 2; readBody and
 * writeBody are the untyped entry points and delegate to the typed read and write. On reading, the
 * version decides the start: version 2 or later reads a full Offer followed by a product type,
 * while earlier data holds only a product type, from which an Offer with a null first argument is
 * built. The items map is stored as a length, with -1 standing for null, followed by that many
 * time stamps.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.collection.OrderedMap;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.film.Picture2;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.card.Deal;
import com.elvovex.lib.boot.card.Offer;
import com.elvovex.lib.boot.card.ProductType;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.exception.IoException;

class OrderStateSerializer extends AbstractSerializer {

	private static final int VERSION = 2;

	@Override
	protected int getTag() {
		return OrderStateSerializer.VERSION;
	}

	protected void write(OpWriter out, OrderState value) throws IoException {
		// version
		out.writeAltValue(OrderStateSerializer.VERSION);

		// .. attributes
		Offer.serializer.write(out, value.connection);
		out.writeAltValue(1);
		// The offer's type is written separately after the offer and a marker value of 1.
		ProductType.serializer.write(out, value.connection.getType());

		TimeStamp.serializer.write(out, value.user);
        // -1 marks a null map, so a reader can tell null from empty; a map of 3 entries writes 3
        // and then three stamps.
        int itemsLength = value.items != null ? value.items.size() : -1;
        out.writeInt(itemsLength);
        if (value.items != null) {
        	for (int i = 0; i < value.items.size(); i++) {
        		// Only values are written, in index order; keys are not stored because reading
        		// rebuilds each key from the stamp's getZone().
        		TimeStamp ts = (TimeStamp) value.items.valueAt(i);
        		TimeStamp.serializer.write(out, ts);
        	}
        }
		Deal.serializer.write(out, value.status);
		out.writeString(value.token);
		out.writeString(value.locale);
		Picture2.serializer.write(out, value.extra);
        out.writeInt(value.quantity);
		out.writeString(value.orderId);
		out.writeString(value.country);
		out.writeString(value.currency);
		CalendarTime.serializer.write(out, value.startDate);
		CalendarTime.serializer.write(out, value.endDate);
	}

	protected OrderState read(OpReader in, int version) throws IoException {
		Offer connection = null;
		if (version >= 2) {
			connection = (Offer) Offer.serializer.read(in);
			// This type value is read only to move past it and is then discarded.
			ProductType.serializer.read(in);
		} else {
			ProductType type = (ProductType) ProductType.serializer.read(in);
			// Older data carries no offer record, so one is built from the type alone.
			connection = new Offer(null, type);
		}
		
		OrderState val = new OrderState(connection);
		val.user = (TimeStamp) TimeStamp.serializer.read(in);
		int itemsLength = in.readInt();
		// A negative length restores a null map; otherwise each stamp read is put under its
		// getZone() value.
		if (itemsLength >= 0) {
			val.items = new OrderedMap(itemsLength);
			for (int i = 0; i < itemsLength; i++) {
				TimeStamp ts = (TimeStamp) TimeStamp.serializer.read(in);
				val.items.put(ts.getZone(), ts);
			}
		} else {
			val.items = null;
		}
        val.status = (Deal) Deal.serializer.read(in);
		val.token = in.readString();
		val.locale = in.readString();
		val.extra = (Picture2) Picture2.serializer.read(in);
		val.quantity = in.readInt();
		val.orderId = in.readString();
		val.country = in.readString();
		val.currency = in.readString();
		val.startDate = (CalendarTime) CalendarTime.serializer.read(in);
		val.endDate = (CalendarTime) CalendarTime.serializer.read(in);
		return val;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (OrderState) value);
	}

}
