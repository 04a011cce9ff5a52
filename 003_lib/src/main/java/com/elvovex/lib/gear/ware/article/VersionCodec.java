/*
 * Encodes a Version2 under tag 1 as just its Suid, written through Suid.serializer, and decodes it
 * by wrapping the read Suid in a new Version2.
 */
package com.elvovex.lib.gear.ware.article;

import com.elvovex.lib.a.d.values.Suid;
import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.loader.AbstractSerializer;

class VersionCodec extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeVersion(OpWriter output, Version2 value) throws IoException {
		// The cast relies on the node's value being the Suid passed to Version2's constructor.
		Suid.serializer.write(output, (Suid) value.getValue());
	}
	
	protected Version2 readVersion(OpReader input, int version) throws IoException {
		// Each read returns a new instance, so a decoded version equals the constants only through
		// equality, not by reference.
		return new Version2((Suid) Suid.serializer.read(input));
	}
	
	@Override
	protected Object readBody(OpReader input, int version) throws IoException {
		return readVersion(input, version);
	}

	@Override
	protected void writeBody(OpWriter output, Object object) throws IoException {
		writeVersion(output, (Version2) object);
	}
	
}
