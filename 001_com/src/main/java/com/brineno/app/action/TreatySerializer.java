/*
 * Stores a Treaty body as the first and then the second player key, and reads them back in that
 * order. The version argument is ignored. Each key goes through ByteValue.SERIALIZER even when
 * null, with no presence flag.
 */
package com.brineno.app.action;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.a.d.values.ByteValue;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;

final class TreatySerializer extends AbstractSerializer {

	@Override
	protected Object readBody(OpReader stream, int version) throws IoException {
		return read(stream, version);
	}
	
	@Override
	protected void writeBody(OpWriter stream, Object data) throws IoException {
		write(stream, (Treaty) data);
	}

	@Override
	protected int getTag() {
		return 1;
	}

	protected void write(OpWriter stream, Treaty value) throws IoException {
		ByteValue.SERIALIZER.write(stream, value.firstId);
		ByteValue.SERIALIZER.write(stream, value.secondId);
	}
	
	/**
	 * This method can call the package-private Treaty constructor and set its fields because both
	 * classes share a package.
	 */
	protected Treaty read(OpReader stream, int version) throws IoException {
		Treaty value = new Treaty();
		value.firstId = (ByteValue) ByteValue.SERIALIZER.read(stream);
		value.secondId = (ByteValue) ByteValue.SERIALIZER.read(stream);
		return value;
	}

}
