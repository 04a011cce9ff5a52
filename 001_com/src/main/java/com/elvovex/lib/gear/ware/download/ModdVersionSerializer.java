package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Reader;
import com.elvovex.lib.core.io.stream.Writer;

/**
 * Writes revision then timestamp, both as longs; reading must follow the same order.
 */
final class ModdVersionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(Writer out, ModdVersion value) {
		out.writeLong(value.revision);
		out.writeLong(value.timestamp);
	}
	
	protected ModdVersion read(Reader in, int version) {
		// read properties...
		ModdVersion value = new ModdVersion();
		value.revision = in.readLong();
		value.timestamp = in.readLong();
		
		// return immutable value...
		return value;
	}

	@Override
	protected Object readData(Reader in, int version) {
		return this.read(in, version);
	}

	@Override
	protected void writeData(Writer out, Object value) {
		this.write(out, (ModdVersion) value);
	}

}
