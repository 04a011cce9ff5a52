/*
 * Stores a pack id as its uid alone and rebuilds a new PackProp around the uid on read.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.ids.TimeUid;

final class PackPropSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag 1 identifies this uid-only layout.
		return 1;
	}

	protected void write(OpWriter out, PackProp value) throws IoException {
		// Only the uid is written, since the prefix belongs to the text form alone.
		TimeUid.serializer.write(out, value.getUid());
	}
	
	protected PackProp read(OpReader in, int version) throws IoException {
		// read properties...
		TimeUid uid = (TimeUid) TimeUid.serializer.read(in);
		
		// return immutable value...
		return new PackProp(uid);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		this.write(out, (PackProp) value);
	}

}
