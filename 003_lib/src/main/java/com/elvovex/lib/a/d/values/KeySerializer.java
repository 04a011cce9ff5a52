/*
 * Serializes a Key2 under tag 1 by handing its Suid to Suid.serializer, and deserializes by
 * reading a Suid through that same serializer and wrapping it in a new Key2. The revision is
 * unused, so reading depends only on the Suid format.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * A KeySerializer converts Key instances into bytes and vice versa.
 * 
 */
class KeySerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, Key2 value) throws IoException {
		// store value
		Suid.serializer.write(out, (Suid)value.getValue());
	}

	protected Key2 readValue(OpReader in, int revision) throws IoException {
		// read value
		return new Key2((Suid)Suid.serializer.read(in));		
	}

	@Override
	protected Object readBody(OpReader in, int revision) throws IoException {
		return readValue(in, revision);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		writeValue(out, (Key2)value);
	}

}
