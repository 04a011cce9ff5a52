/*
 * Stores a TimeType as one byte holding its ordinal and reads it back by indexing TimeType.list(),
 * so the declaration order of the constants fixes what each stored byte means.
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

/** Serializer for the TimeType enum. */
class TimeControlSerializer extends AbstractSerializer {

	/**
	 * The cast to byte keeps the ordinal intact while the enum has fewer than 128 constants; it
	 * has five.
	 */
	protected void write(OpWriter out, TimeType type) {
    	out.writeByte2((byte)type.ordinal());
	}
    
	protected TimeType read(OpReader in, int version) throws IoException {
    	return TimeType.list()[in.readByte2()];
    }
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object obj) {
		write(out, (TimeType)obj);
	}
	
	@Override
	protected int getTag() {
		// serializer version
		return 1;
	}

}
