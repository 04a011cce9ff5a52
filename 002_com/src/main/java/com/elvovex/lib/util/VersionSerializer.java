/*
 * Serializes Version under tag 1. writeVersion sends a marker value, then major and minor as
 * shorts, build as an int and the suffix as a byte id, and readVersion rebuilds a Version from
 * those fields. copy, readBody and writeBody only cast and delegate to the typed methods.
 */
package com.elvovex.lib.util;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

final class VersionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeVersion(OpWriter output, Version value) {
		output.writeAltValue(1);
		// write values
		output.writeShort(value.major);
		output.writeShort(value.minor);
		// The build goes out as an int and the suffix as a byte id, as readVersion reads them.
		output.writeInt(value.build);
		output.writeByte2(VersionSuffix.toId(value.suffix));
	}

	protected Version readVersion(OpReader input, int version) throws IoException {
		// Java evaluates arguments left to right, so the four reads follow the write order;
		// splitting them into locals must keep that order.
		Version result = new Version(input.readShort(), input.readShort(), input.readInt(), VersionSuffix.fromId(input.readByte2()));
		return result;
	}

	public Version copyVersion(final Version obj) {
		// copy all values
		if (obj != null) {
			// A null input copies to null.
			return new Version(obj.major, obj.minor, obj.build, obj.suffix);
		}

		return null;
	}

	@Override
	public Object copy(Object in) {
		return copyVersion((Version) in);
	}

	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readVersion(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object value) {
		writeVersion(output, (Version) value);
	}

}
