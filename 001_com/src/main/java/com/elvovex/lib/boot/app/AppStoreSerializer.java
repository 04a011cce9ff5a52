package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.codec.stream.CodecInput;
import com.elvovex.lib.common.codec.stream.CodecOutput;

/**
 * Codec for AppStore that stores only the id string, so the encoding survives reordering of the
 * enum.
 */
@SuppressWarnings({"serial", "unchecked"})
final class AppStoreSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		// Format version 1. Any layout change should raise it so read can tell old data from new.
		return 1;
	}

	protected void write(CodecOutput out, AppStore value) {
		out.writeString(value.getId());
	}

	protected AppStore read(CodecInput in, int version) {
		// An empty or unrecognized stored id is read back as null, not as an error.
		return AppStore.findById(in.readString());
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object value) {
		write(out, (AppStore)value);
	}

}
