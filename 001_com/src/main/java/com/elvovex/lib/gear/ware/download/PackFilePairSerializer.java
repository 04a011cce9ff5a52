/*
 * Writes the pair's pack id and then its file version using their own serializers, and read
 * rebuilds a pair from them in the same order.
 */
package com.elvovex.lib.gear.ware.download;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.core.math.version.SemanticVersion;
import com.elvovex.lib.a.d.values.ComparablePair;

final class PackFilePairSerializer extends AbstractSerializer {

	@Override
	protected int getTag() {
		// Tag 1 identifies this layout.
		return 1;
	}

	protected void write(OpWriter out, PackFilePair value) throws IoException {
		// Writes the pair's first half, the pack id, then the second half, the file version; read
		// expects that order.
		PackId.serializer.write(out, ((ComparablePair) value.getValue()).getFirst());
		SemanticVersion.SERIALIZER14.write(out, ((ComparablePair) value.getValue()).getSecond());
	}
	
	protected PackFilePair read(OpReader in, int version) throws IoException {
		// read properties...
		PackId packProp = (PackId) PackId.serializer.read(in);
		SemanticVersion fileRef = (SemanticVersion) SemanticVersion.SERIALIZER14.read(in);

		// return immutable value...
		return new PackFilePair(packProp, fileRef);
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return this.read(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object value) throws IoException {
		this.write(out, (PackFilePair) value);
	}

}
