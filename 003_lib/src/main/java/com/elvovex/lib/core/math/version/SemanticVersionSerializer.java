/*
 * Stores a SemanticVersion in a fixed layout of short major, short minor, int patch and one
 * padding byte, and rebuilds it in the same order.
 */
package com.elvovex.lib.core.math.version;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class SemanticVersionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void write(OpWriter out, SemanticVersion value) {
		// Major and minor are cut to 16 bits, so a major of 70000 reads back as 4464.
		out.writeShort((short)value.getMajor());
		out.writeShort((short)value.getMinor());
		out.writeInt(value.getPatch());
		out.writeByte2((byte)0); // padding byte
	}
	
	protected SemanticVersion read(OpReader in, int version) throws IoException {
		SemanticVersion value = new SemanticVersion(in.readShort(), in.readShort(), in.readInt());
		// The padding byte must be consumed so the next value starts where the writer left off.
		in.readByte2(); // padding byte
		return value;
	}

	public SemanticVersion copy(SemanticVersion value) {
		if (value != null) {
			// Copy builds a new instance with the same three numbers; null stays null.
			return new SemanticVersion(value.getMajor(), value.getMinor(), value.getPatch());
		} else {
			return null;
		}
	}

	@Override
	public Object copy(Object value) {
		return copy((SemanticVersion)value);
	}
	
	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		write(out, (SemanticVersion)value);
	}
	
}
