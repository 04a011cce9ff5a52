package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.codec.stream.CodecInput;
import com.elvovex.lib.common.codec.stream.CodecOutput;

/**
 * Codec for Platform that stores only the id string, so the encoding depends on ids and not on
 * ordinals.
 */
@SuppressWarnings({"serial", "unchecked"})
final class DesktopPlatformSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		// Format version 1. Any layout change should raise it so read can tell old data from new.
		return 1;
	}

	protected void write(CodecOutput out, Platform value) {
		out.writeString(value.getId());
	}

	protected Platform read(CodecInput in, int version) {
		// The result comes entirely from Platform.fromId for whatever id string was stored.
		return Platform.fromId(in.readString());
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object value) {
		write(out, (Platform)value);
	}

}
