/*
 * Encodes an Edition as its code string, with getBits returning 1. Decoding goes through
 * Edition.fromCode, which matches codes without regard to case and yields null for an empty or
 * unknown code.
 */
package com.elvovex.lib.boot.app;

import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.common.codec.stream.CodecInput;
import com.elvovex.lib.common.codec.stream.CodecOutput;

@SuppressWarnings({"serial", "unchecked"})
final class EditionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput out, Edition value) {
		out.writeString(value.getCode());
	}

	protected Edition read(CodecInput in, int version) {
		return Edition.fromCode(in.readString());
	}

	@Override
	protected Object readData(CodecInput in, int version) {
		return read(in, version);
	}

	@Override
	protected void writeData(CodecOutput out, Object value) {
		write(out, (Edition)value);
	}

}
