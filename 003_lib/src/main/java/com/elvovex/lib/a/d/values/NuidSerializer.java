/*
 * Writes a Nuid's int and reads it back through Nuid.of under tag 1, with the revision unused.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * A NuidSerializer converts Nuid instances into bytes and vice versa.
 * 
 */
class NuidSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, Nuid value) {
		// store value
		out.writeInt(value.value);
	}

	/**
	 * Nuid.of hands back MIN or MAX for 0 and 0xFFFFFF. For any other int, the constructor throws
	 * RuntimeBootException if a bit above the low 24 is set.
	 */
	protected Nuid readValue(OpReader in, int revision) throws IoException {
		// read value
		return Nuid.of(in.readInt());		
	}

	@Override
	protected Object readBody(OpReader in, int revision) throws IoException {
		return readValue(in, revision);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Nuid)value);
	}

}
