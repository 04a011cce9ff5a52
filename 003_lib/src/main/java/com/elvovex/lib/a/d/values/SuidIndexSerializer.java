/*
 * Stores a SuidIndex as its Suid, written through Suid.serializer, followed by the index as an
 * int; read consumes the two in that same order.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SuidIndexSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter writer, SuidIndex object) throws IoException {
		Suid.serializer.write(writer, object.suid);
		writer.writeInt(object.index);
	}

	protected SuidIndex read(OpReader reader, int version) throws IoException {
		// Java evaluates arguments left to right, so the Suid is read before readInt, matching the
		// write order.
		return new SuidIndex((Suid)Suid.serializer.read(reader), reader.readInt());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) throws IoException {
		write(writer, (SuidIndex)object);
	}
	
}
