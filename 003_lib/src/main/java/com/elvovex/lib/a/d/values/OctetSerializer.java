/*
 * Stores an Octet under tag 1 as its byte via writeByte2 and reads it back with readByte2. The
 * read maps through Octet.of, so the result is a shared cached instance, and the revision is
 * ignored.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

/**
 * An OctetSerializer converts Octets from and to stream
 * i/o. 
 * 
 */
class OctetSerializer extends AbstractSerializer {
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeValue(OpWriter out, Octet octet) {
		out.writeByte2(octet.value);
	}

	protected Octet readValue(OpReader in, int revision) throws IoException {
		return Octet.of(in.readByte2());		
	}

	@Override
	protected Object readBody(OpReader in, int revision) throws IoException {
		return readValue(in, revision);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) {
		writeValue(out, (Octet)value);
	}

}
