/*
 * Serializes a BitArray as its backing byte array: writeBody passes the bytes to the writer,
 * readBody wraps the bytes read back in a new BitArray, and sizeOf reports the byte count.
 */
package com.elvovex.lib.collection;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

class BitArraySerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}
	
	protected void writeBits(OpWriter writer, BitArray bits) {
		// The full backing array is written, including any trailing zero bytes that equals()
		// ignores.
		writer.writeBytes2(bits.bytes);
	}

	protected BitArray readBits(OpReader reader, int id) throws IoException {
		return new BitArray(reader.readBytes());
	}

	protected int byteCount(BitArray bits) {
		return bits.bytes.length;
	}

	@Override
	protected int sizeOf(Object object) {
		return byteCount((BitArray)object);
	}
	
	@Override
	protected Object readBody(OpReader reader, int id) throws IoException {
		return readBits(reader, id);
	}

	@Override
	protected void writeBody(OpWriter writer, Object object) {
		writeBits(writer, (BitArray)object);
	}

}
