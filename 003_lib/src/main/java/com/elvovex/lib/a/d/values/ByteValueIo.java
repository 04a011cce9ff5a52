/*
 * Encodes a nullable ByteValue as a boolean presence flag followed, only when present, by its int;
 * read consumes the flag first and returns null when it is false.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * ByteValueIo writes and reads optional (nullable) byte values.
 * 
 */
public final class ByteValueIo {

	public static void write(OpWriter out, ByteValue value) {
		if (value != null) {
			out.writeBoolean(true);
			out.writeInt(value.value);
		} else {
			out.writeBoolean(false);
		}
	}
	
	public static ByteValue read(OpReader in) throws IoException {
		if (in.readBoolean()) {
			return ByteValue.of(in.readInt());
		} else {
			return null;
		}
	}

}
