/*
 * Serializes a TimedEntry as its duration, written as a long, followed by its UserId, written
 * through UserId.serializer.
 */
package com.elvovex.lib.gear.timeline.codec;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.gear.account.UserId;

class TimedEntryCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeEntry(OpWriter writer, TimedEntry entry) throws IoException {
		writer.writeLong(entry.duration);
		UserId.serializer.write(writer, entry.payload);
	}
	
	protected TimedEntry readEntry(OpReader reader, int version) throws IoException {
		// Constructor arguments are evaluated left to right, so the long is read before the
		// UserId, which matches the order writeEntry wrote them in.
		return new TimedEntry(reader.readLong(), (UserId) UserId.serializer.read(reader));
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readEntry(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) throws IoException {
		writeEntry(writer, (TimedEntry) obj);
	}

}
