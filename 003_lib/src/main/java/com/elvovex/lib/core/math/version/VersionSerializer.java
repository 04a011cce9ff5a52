/*
 * Writes a Version2 as a short count followed by one int per component, and reads the same layout
 * back.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class VersionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, Version2 value) {
		// Counts above 32767 do not fit the short.
		out.writeShort((short)value.components.length);
		for (int i=0; i<value.components.length; i++) {
			out.writeInt(value.components[i]);
		}
	}
	
	protected Version2 read(OpReader in, int version) throws IoException {
		int[] components = new int[in.readShort()];
		for (int i=0; i<components.length; i++) {
			components[i] = in.readInt();
		}
		// Reading builds a plain Version2 even for three components, whereas Version2.parse
		// returns a SemanticVersion.
		return new Version2(components);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		write(out, (Version2)value);
	}
	
}
