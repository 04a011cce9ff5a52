package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.a.d.values.Suid;

/**
 * The uid is written with writeNullable, so a PackId made with a null uid can still be written.
 */
final class PackPropSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter out, PackId value) throws IoException {
		Suid.serializer.write(out, value.getUid());
	}
	
	protected PackId read(OpReader in, int version) throws IoException {
		// read properties...
		Suid uid = (Suid) Suid.serializer.read(in);
		
		// return immutable value...
		return new PackId(uid);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		this.write(out, (PackId) value);
	}

}
