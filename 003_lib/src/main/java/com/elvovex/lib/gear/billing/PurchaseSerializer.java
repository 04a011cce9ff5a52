/*
 * Converts Purchase to and from a stream at version 2, with readBody and writeBody as the untyped
 * entry points. Writing emits market, product id, name and user id, then marker values 2 and 1
 * around the label, then the remaining dates, strings and time stamps. Reading builds the Purchase
 * from market and id and then fills the fields in order, reading the label only when the version
 * is 2 or more.
 */
package com.elvovex.lib.gear.billing;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.card.TimeStamp;
import com.elvovex.lib.boot.identity.Market;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.account.UserId;

class PurchaseSerializer extends AbstractSerializer {

	private static final int VERSION = 2;

	@Override
	protected int getTag() {
		return PurchaseSerializer.VERSION;
	}

	protected void write(OpWriter out, Purchase value) throws IoException {
		// .. attributes
		Market.serializer.write(out, value.session);
		out.writeString(value.productId);
		out.writeString(value.name);
		UserId.serializer.write(out, value.info);
		out.writeAltValue(2);
		out.writeString(value.label);
		out.writeAltValue(1);
		CalendarTime.serializer.write(out, value.start);
		CalendarTime.serializer.write(out, value.end);
		out.writeString(value.quantity);
		TimeStamp.serializer.write(out, value.seller);
		out.writeString(value.note);
		CalendarTime.serializer.write(out, value.schedule);
		out.writeString(value.reference);
		TimeStamp.serializer.write(out, value.buyer);
		out.writeString(value.code);
	}

	protected Purchase read(OpReader in, int version) throws IoException {
		// Java evaluates constructor arguments left to right, so the market is read before the
		// product id, in the order they were written.
		Purchase value = new Purchase((Market) Market.serializer.read(in),
				in.readString());
		value.name = in.readString();
		value.info = (UserId) UserId.serializer.read(in);
		// Version 1 data has no label, so it stays null and the next value read is the start date.
		if (version >= 2) {
			value.label = in.readString();
		} else {
			value.label = null;
		}
		value.start = (CalendarTime) CalendarTime.serializer.read(in);
		value.end = (CalendarTime) CalendarTime.serializer.read(in);
		value.quantity = in.readString();
		value.seller = (TimeStamp) TimeStamp.serializer.read(in);
		value.note = in.readString();
		value.schedule = (CalendarTime) CalendarTime.serializer.read(in);
		value.reference = in.readString();
		value.buyer = (TimeStamp) TimeStamp.serializer.read(in);
		value.code = in.readString();
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}
	
	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		write(out, (Purchase) value);
	}

}
