/*
 * Stores a version as two longs, revision then timestamp, and reads them back in the same order.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class ModdVersionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag 1 identifies this two-long layout.
		return 1;
	}

	protected void write(OpWriter out, ModdVersion value) {
		out.writeLong(value.revision);
		out.writeLong(value.timestamp);
	}
	
	protected ModdVersion read(OpReader in, int version) throws IoException {
		// read properties...
		ModdVersion value = new ModdVersion();
		// The read order must match write: revision first, then timestamp.
		value.revision = in.readLong();
		value.timestamp = in.readLong();
		
		// return immutable value...
		return value;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		this.write(out, (ModdVersion) value);
	}

}
