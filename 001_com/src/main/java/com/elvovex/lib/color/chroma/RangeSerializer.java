/*
 * Stores a ColorRange as its two ARGB ints, from and then to, followed by the short mode, and
 * reads them back in that same order.
 */
package com.elvovex.lib.color.chroma;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

final class RangeSerializer extends AbstractSerializer { 

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter output, ColorRange value) {
		output.writeInt(value.from);
		output.writeInt(value.to);
		output.writeShort(value.mode);
	}

	protected ColorRange read(OpReader input, int version) throws IoException {
		// The package-private constructor and direct field writes skip the factory methods;
		// cachedPaint stays null, so getPaint builds the paint on first use.
		ColorRange value = new ColorRange();
		value.from = input.readInt();
		value.to = input.readInt(); 
		value.mode = input.readShort();
		return value;
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return read(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		write(output, (ColorRange) value);
	}

}
