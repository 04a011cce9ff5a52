/*
 * Stores a Suid body as its two halves, high then low, each written as a long.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SuidSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 0x01;
	}
	
	protected void write(OpWriter writer, Suid object) {
		writer.writeLong(object.high);
		writer.writeLong(object.low);
	}

	protected Suid read(OpReader reader, int version) throws IoException {
		// Left-to-right argument evaluation makes the first long read become high, matching write.
		return new Suid(reader.readLong(), reader.readLong());
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return read(reader, version);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		write(writer, (Suid)object);
	}
	
}
