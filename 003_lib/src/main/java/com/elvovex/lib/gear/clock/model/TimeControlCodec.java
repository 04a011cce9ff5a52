/*
 * Writes a TimeControl as its ordinal in one byte and reads it back by indexing
 * TimeControl.getAll().
 */
package com.elvovex.lib.gear.clock.model;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TimeControlCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeTimeControl(OpWriter writer, TimeControl timeControl) {
		writer.writeByte2((byte) timeControl.ordinal());
	}
	
	protected TimeControl readTimeControl(OpReader reader, int version) throws IoException {
		// The ordinal is the stored form, so LIVE_FLASH is 0 and SLOW is 3; reordering the
		// constants changes what saved bytes decode to, and an out-of-range byte throws.
		return TimeControl.getAll()[reader.readByte2()];
	}

	@Override
	protected Object readBody(OpReader reader, int version) throws IoException {
		return readTimeControl(reader, version);
	}
	
	@Override
	protected void writeBody(OpWriter writer, Object obj) {
		writeTimeControl(writer, (TimeControl) obj);
	}

}
