/*
 * Serializes a RefHolder as its TableRef followed by the payload, with the payload's encoding
 * handled by the Serializer passed in. The reader must be built with the same codec as the writer,
 * since this class writes nothing that names the codec.
 */
package com.elvovex.lib.gear.plan;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.loader.Serializer;
import com.elvovex.lib.io.OpReader;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.boot.exception.IoException;

public final class RefHolderSerializer extends AbstractSerializer {

	private final Serializer codec;

	public RefHolderSerializer(Serializer codec) {
		this.codec = codec;
	}
	
	@Override
	protected int getTag() {
		return 1;
	}

	protected void writeHolder(OpWriter out, RefHolder value) throws IoException {
		TableRef.serializer.write(out, value.ref);
		// The payload is passed to the codec uncast, so it must be of a type that codec accepts.
		codec.write(out, value.payload);
	}
	
	protected RefHolder readHolder(OpReader i, int version) throws IoException {
		RefHolder result = new RefHolder((TableRef) TableRef.serializer.read(i));
		result.payload = codec.read(i);
		return result;
	}

	@Override
	protected Object readBody(OpReader in, int version) throws IoException {
		return readHolder(in, version);
	}

	@Override
	protected void writeBody(OpWriter out, Object o) throws IoException {
		writeHolder(out, (RefHolder) o);
	}
	
}
