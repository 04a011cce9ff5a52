/*
 * Serializes Transaction under tag 2: the base PageEntry fields first, then period, recurring
 * flag, product, name, note and the source and target times. Reading has to follow the write order
 * exactly, and it reads the note only for version 2 or newer.
 */
package com.elvovex.lib.gear.cash.transaction;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.locale.clock.CalendarTime;
import com.elvovex.lib.gear.cache.page.PageEntry;
import com.elvovex.lib.gear.inventory.Product;

/**
 * The serializer for transactions.
 * 
 */
class TransactionSerializer extends AbstractSerializer {

	// --------------------------------------------------------------------------------------------------------------------------

	@Override
	protected int getTag() {
		return 2;
	}
	
	// --------------------------------------------------------------------------------------------------------------------------

	protected void writeTransaction(OpWriter stream, Transaction transaction) throws IoException {
		// The base entry fields go first; readTransaction reads them back first too.
		PageEntry.serializer.write(stream, transaction);
		Period.SERIALIZER.write(stream, transaction.period);
		stream.writeBoolean(transaction.recurring);
		Product.serializer.write(stream, transaction.product);
		stream.writeString(transaction.name);
		stream.writeAltValue(2);
		stream.writeString(transaction.note);
		stream.writeAltValue(1);
		CalendarTime.SERIALIZER.write(stream, transaction.source);
		CalendarTime.SERIALIZER.write(stream, transaction.target);
	}

	protected Transaction readTransaction(OpReader stream, int version) throws IoException {
		Transaction transaction = new Transaction();
		// Mirrors the PageEntry write at the start of writeTransaction, on the new transaction.
		PageEntry.serializer.writeTo(stream, transaction);
		transaction.period = (Period)Period.SERIALIZER.read(stream);
		transaction.recurring = stream.readBoolean();
		transaction.product = (Product)Product.serializer.read(stream);
		transaction.name = stream.readString();

		// the note is only present from version 2 on
		if (version >= 2) {
			transaction.note = stream.readString();
		} else {
			// Example: a version 1 entry goes from name straight to source, and note stays null.
			transaction.note = null;
		}
		
		transaction.source = (CalendarTime)CalendarTime.SERIALIZER.read(stream);
		transaction.target = (CalendarTime)CalendarTime.SERIALIZER.read(stream);
		return transaction;
	}
	
	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return readTransaction(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object transaction) throws IoException {
		writeTransaction(stream, (Transaction)transaction);
	}

	// --------------------------------------------------------------------------------------------------------------------------

}
