/*
 * Encodes a TimeMode as one byte holding its ordinal.
 */
package com.elvovex.lib.gear.c.b.b.subscription;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class TimeModeCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeMode(OpWriter out, TimeMode value) {
		// Only TIME exists, so the byte written is 0.
		out.writeByte2((byte) value.ordinal());
	}

	protected TimeMode readMode(OpReader out, int panelVersion) throws IoException {
		// The byte read indexes all(); a value with no matching constant throws
		// ArrayIndexOutOfBoundsException.
		return TimeMode.all()[out.readByte2()];
	}

	@Override
	protected Object readBody(OpReader out, int panelVersion) throws IoException {
		return readMode(out, panelVersion);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeMode(out, (TimeMode) value);
	}

}
