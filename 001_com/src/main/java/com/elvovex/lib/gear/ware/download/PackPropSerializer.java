package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Reader;
import com.elvovex.lib.core.io.stream.Writer;
import com.elvovex.lib.ids.TimeUid;

/**
 * The uid is written with writeNullable, so a PackProp made with a null uid can still be written.
 */
final class PackPropSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(Writer out, PackProp value) throws IoException {
		TimeUid.serializer.writeNullable(out, value.getUid());
	}
	
	protected PackProp read(Reader in, int version) {
		// read properties...
		TimeUid uid = (TimeUid) TimeUid.serializer.readValue(in);
		
		// return immutable value...
		return new PackProp(uid);
	}

	@Override
	protected Object readData(Reader in, int version) {
		return this.read(in, version);
	}

	@Override
	protected void writeData(Writer out, Object value) throws IoException {
		this.write(out, (PackProp) value);
	}

}
