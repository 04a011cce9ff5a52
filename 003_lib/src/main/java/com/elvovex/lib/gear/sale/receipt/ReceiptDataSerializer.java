/*
 * Serializes ReceiptData under tag 1: first the PageEntry base fields, then expiry, renewable, an
 * optional trial flag, and the start and end times. readReceipt must consume the fields in exactly
 * this order, because the stream carries no field names.
 */
package com.elvovex.lib.gear.sale.receipt;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.gear.cache.page.PageEntry;

class ReceiptDataSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeReceipt(OpWriter output, ReceiptData value) throws IoException {
		PageEntry.serializer.write(output, value);
		ExpiryType.SERIALIZER.write(output, value.expiry);
		output.writeBoolean(value.renewable);
		// trial is a nullable Boolean, so a presence flag comes before it: null writes false, and
		// TRUE writes true and then true.
		if (value.trial != null) {
			output.writeBoolean(true);
			output.writeBoolean(value.trial);
		} else {
			output.writeBoolean(false);
		}
		CalendarTime.SERIALIZER.write(output, value.startTime);
		CalendarTime.SERIALIZER.write(output, value.endTime);
	}

	protected ReceiptData readReceipt(OpReader input, int version) throws IoException {
		ReceiptData value = new ReceiptData();
		// The base fields are filled into the new object before any ReceiptData field, matching
		// the order used by writeReceipt.
		PageEntry.serializer.writeTo(input, value);
		value.expiry = (ExpiryType) ExpiryType.SERIALIZER.read(input);
		value.renewable = input.readBoolean();
		// An absent flag reads back as false rather than null, so a null trial returns as false
		// after a round trip.
		boolean isDefined = input.readBoolean();
		if (isDefined) {
			value.trial = input.readBoolean();
		} else {
			value.trial = false;
		}
		// The two times are read in the same order they were written, start before end.
		value.startTime = (CalendarTime) CalendarTime.SERIALIZER.read(input);
		value.endTime = (CalendarTime) CalendarTime.SERIALIZER.read(input);
		return value;
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readReceipt(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeReceipt(output, (ReceiptData) object);
	}

}
