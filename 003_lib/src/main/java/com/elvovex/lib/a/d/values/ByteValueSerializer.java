/*
 * Hooks ByteValue into AbstractSerializer under tag 1: writeBody casts the object and writes its
 * int, and readBody ignores the revision and rebuilds the value with ByteValue.of, so 0 to 255
 * read back as the shared cached instances.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * A ByteValueSerializer converts byte value instances 
 * into bytes and vice versa.
 * 
 */
class ByteValueSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, ByteValue value) {
		out.writeInt(value.value);
	}

	protected ByteValue readValue(OpReader in, int revision) throws IoException {
		// read value
		return ByteValue.of(in.readInt());		
	}

	@Override
	protected Object readBody(OpReader in, int revision) throws IoException {
		return readValue(in, revision);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (ByteValue)value);
	}

}
