/*
 * Stores an EventRefOrder as a single int, its index into the world's events array, and restores
 * it into a new order with id 0. The index is only turned back into an event later, when getEvent
 * reads it against whatever World it is given.
 */
package com.brineno.app.orders;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Serialize/deserialize of the EventRefOrder. */
final class EventRefSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter serial, EventRefOrder object) throws IoException {
		// write data
		serial.writeInt(object.eventIndex);
	}
	
	protected EventRefOrder read(OpReader serial, int ver) throws IoException {
		EventRefOrder order = new EventRefOrder(0);
		// read data
		order.eventIndex = serial.readInt();
		return order;
	}

	@Override
	protected Object readBody(OpReader serial, int ver) throws IoException {
		return read(serial, ver);
	}

	@Override
	protected void writeBody(OpWriter serial, Object object) throws IoException {
		write(serial, (EventRefOrder)object);
	}
	
}
