package com.elvovex.lib.boot.app;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.codec.stream.CodecInput;
import com.elvovex.lib.common.codec.stream.CodecOutput;
import com.elvovex.lib.common.locale.time.Timestamp;
import com.elvovex.lib.common.math.version.Version;

/**
 * Codec for VersionValidity that writes the version followed by the timestamp, each through its
 * own serializer.
 */
@SuppressWarnings({"serial", "unchecked"})
final class VersionValiditySerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		// Format version 1. Any layout change should raise it so read can tell old data from new.
		return 1;
	}

	protected void write(CodecOutput out, VersionValidity value) throws IoException {
		// Field order is part of the format, and read must consume fields in this same order.
		Version.SERIALIZER.write(out, value.version);
		Timestamp.SERIALIZER.write(out, value.timestamp);
	}

	protected VersionValidity read(CodecInput in, int version) {
		// The fields are filled directly, which relies on being in the same package as
		// VersionValidity.
		VersionValidity result = new VersionValidity();
		result.version = (Version)Version.SERIALIZER.read(in);
		result.timestamp = (Timestamp)Timestamp.SERIALIZER.read(in);
		return result;
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object value) throws IoException {
		write(out, (VersionValidity)value);
	}

}
