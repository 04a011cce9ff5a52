package com.elvovex.lib.util;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

final class VersionSerializer extends ObjectCodec {

	@Override
	protected int tag() {
		return 1;
	}

	protected void writeVersion(DataWriter output, Version value) {
		// Writes a count of 1 ahead of the fields, but readVersion does not read it back.
		output.writeCount(1);
		// write values
		output.writeShort(value.major);
		output.writeShort(value.minor);
		// The build goes out as a small int and the suffix as a string id, while readVersion reads
		// an int and a byte, so both sides must use matching encodings in DataWriter and
		// StructuredReader.
		output.writeSmallInt(value.build);
		output.writeString(VersionSuffix.toId(value.suffix));
	}

	protected Version readVersion(StructuredReader input, int version) throws LocalizedException {
		// Fields are read in the order written: major, minor, build, then suffix.
		Version result = new Version(input.readShort(), input.readShort(), input.readInt(), VersionSuffix.fromId(input.readByte()));
		return result;
	}

	public Version copyVersion(final Version obj) {
		// copy all values
		if (obj != null) {
			// Builds a new Version with the same suffix reference; a null input gives null.
			return new Version(obj.major, obj.minor, obj.build, obj.suffix);
		}

		return null;
	}

	@Override
	public Object copy(Object in) {
		return copyVersion((Version) in);
	}

	@Override
	protected Object readValue(StructuredReader input, int version) throws LocalizedException {
		return readVersion(input, version);
	}

	@Override
	protected void writeValue(DataWriter output, Object value) {
		writeVersion(output, (Version) value);
	}

}
