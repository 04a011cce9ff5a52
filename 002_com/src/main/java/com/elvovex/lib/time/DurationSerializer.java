/*
 * A codec under tag 1 for Duration values: it writes a count of 1 and then the long value, reads a
 * long back into a new Duration, and copies by value. The overrides that take Object cast and
 * forward to the typed methods.
 */
package com.elvovex.lib.time;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class DurationSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}
	
	protected void write(DataWriter writer, Duration d) {
		// write version
		int count = 1;
		writer.writeCount(count);
		
		// write data
		writer.writeLong(d.getValue());
	}
	
	/**
	 * The version is not used here; only one long is read.
	 */
	protected Duration read(StructuredReader reader, int version) throws LocalizedException {
		return new Duration(reader.readLong());
	}
	
	public Duration copy(Duration d) {
		if (d != null) {
			return new Duration(d.value);
		} else {
			return null;
		}
	}

	@Override
	public Object copy(Object o) {
		return this.copy((Duration)o);
	}
	
	@Override
	protected Object readValue(StructuredReader reader, int version) throws LocalizedException {
		return this.read(reader, version);
	}

	@Override
	protected void writeValue(DataWriter writer, Object object) {
		this.write(writer, (Duration)object);
	}
	
}
