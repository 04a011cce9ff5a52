/*
 * Encodes a MemoAction as its memo byte array followed by the target key, and decodes the same
 * layout into a new action.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.ByteValue;

final class MemoActionSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter s, MemoAction memo) throws IoException {
		// write members
		s.writeBytes2(memo.memo);
		ByteValue.SERIALIZER.write(s, memo.target);
	}
	
	protected MemoAction read(OpReader s, int version) throws IoException {
		// read members
		MemoAction memo = new MemoAction();
		// The memo is read before the target key because write emits it first, and reading in
		// another order would misalign the stream.
		memo.memo = s.readBytes();
		memo.target = (ByteValue)ByteValue.SERIALIZER.read(s);
		return memo;
	}

	@Override
	protected Object readBody(OpReader s, int version) throws IoException { return read(s, version); }

	@Override
	protected void writeBody(OpWriter s, Object obj) throws IoException { write(s, (MemoAction)obj); }

}
