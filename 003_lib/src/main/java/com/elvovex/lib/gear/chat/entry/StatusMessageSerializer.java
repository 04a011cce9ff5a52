/*
 * Serializes StatusMessage entirely through the shared Message serializer. The body is just
 * priority, user, name and text; the type byte written by ChatEntrySerializer identifies it as a
 * status.
 */
package com.elvovex.lib.gear.chat.entry;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class StatusMessageSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeStatus(OpWriter out, StatusMessage status) throws IoException {
		// write core message
		Message.SERIALIZER15.write(out, status);
		
		// no data inc this serializer - for polymorphism only
	}
	
	protected StatusMessage readStatus(OpReader in, int version) throws IoException {
		StatusMessage status = new StatusMessage();
		// The shared Message serializer fills the base fields into the new status, in the order
		// writeStatus wrote them.
		Message.SERIALIZER15.writeTo(in, status);
		return status;
	}

	@Override
	protected Object readBody(OpReader opReader, int tag) throws IoException {
		return readStatus(opReader, tag);
	}

	@Override
	protected void writeBody(OpWriter opWriter, Object o) throws IoException {
		writeStatus(opWriter, (StatusMessage)o);
	}
}
