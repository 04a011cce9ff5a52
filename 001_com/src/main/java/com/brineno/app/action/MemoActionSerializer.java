package com.brineno.app.action;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.codec.stream.CodecInput;
import com.elvovex.lib.core.codec.stream.CodecOutput;
import com.elvovex.lib.ids.Octet;

/**
 * Field order in write and read must match exactly: memo bytes first, then the target key.
 */
final class MemoActionSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(CodecOutput s, MemoAction memo) throws IoException {
		// write members
		s.writeBytes(memo.memo);
		// Written nullable but read with readValue, so both sides must agree on how a null key is
		// encoded.
		Octet.serializer.writeNullable(s, memo.target);
	}
	
	protected MemoAction read(CodecInput s, int version) {
		// read members
		MemoAction memo = new MemoAction();
		memo.memo = s.readBytes();
		memo.target = (Octet)Octet.serializer.readValue(s);
		return memo;
	}

	@Override
	protected Object readData(CodecInput s, int version) { return read(s, version); }

	@Override
	protected void writeData(CodecOutput s, Object obj) throws IoException { write(s, (MemoAction)obj); }

}
