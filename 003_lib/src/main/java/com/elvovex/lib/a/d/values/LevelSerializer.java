/*
 * Writes a Level as its int and reads it back through Level.of under tag 1, ignoring the revision.
 * writeBody casts its argument to Level, so any other type fails with a ClassCastException.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * A LevelSerializer converts level instances 
 * into bytes and vice versa.
 * 
 */
class LevelSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, Level value) {
		out.writeInt(value.value);
	}

	/**
	 * Values 0 to 10 return cached instances.
	 */
	protected Level readValue(OpReader in, int revision) throws IoException {
		// read value
		return Level.of(in.readInt());		
	}

	@Override
	protected Object readBody(OpReader in, int revision) throws IoException {
		return readValue(in, revision);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Level)value);
	}

}
