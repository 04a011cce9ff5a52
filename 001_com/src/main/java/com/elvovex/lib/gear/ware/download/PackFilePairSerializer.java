package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.error.IoException;
import com.elvovex.lib.core.data.AbstractCodec;
import com.elvovex.lib.core.io.stream.Reader;
import com.elvovex.lib.core.io.stream.Writer;
import com.elvovex.lib.core.math.file.FileRef;
import com.elvovex.lib.ids.ComparablePair;

/**
 * Pack first, then file; read must use the same order.
 */
final class PackFilePairSerializer extends AbstractCodec {

	@Override
	protected int getBits() {
		return 1;
	}

	protected void write(Writer out, PackFilePair value) throws IoException {
		PackProp.serializer.writeNullable(out, ((ComparablePair) value.getKey()).getFirst());
		FileRef.serializer.writeNullable(out, ((ComparablePair) value.getKey()).getSecond());
	}
	
	protected PackFilePair read(Reader in, int version) {
		// read properties...
		PackProp packProp = (PackProp) PackProp.serializer.readValue(in);
		FileRef fileRef = (FileRef) FileRef.serializer.readValue(in);

		// return immutable value...
		return new PackFilePair(packProp, fileRef);
	}

	@Override
	protected Object readData(Reader in, int version) {
		return this.read(in, version);
	}

	@Override
	protected void writeData(Writer out, Object value) throws IoException {
		this.write(out, (PackFilePair) value);
	}

}
