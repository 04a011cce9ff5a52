/*
 * Serializes picts as a version value, a boolean flag and a body. The flag is true when raw
 * encoded bytes follow, and false when a StructuredPict follows in its own codec's format. Reading
 * and skipping branch on the same flag, so both must stay in step with write.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class PictCodec extends AbstractSerializer {

	//=============================================================================================
	// OBJECT CODEC METHODS
	//=============================================================================================

	@Override
	protected int getTag() {
		return 1;
	}


	//=============================================================================================
	// READ/WRITE METHODS
	//=============================================================================================

	protected void write(OpWriter output, Pict value) throws IoException {
		output.writeAltValue(1); // version 1
		// Any Pict that is not a StructuredPict is written through getBytes, so it reads back as
		// an EncodedPict whatever its class was.
		if (value instanceof StructuredPict) {
			output.writeBoolean(false); // structured
			StructuredPict.CODEC.encode(output, (StructuredPict) value);
		} else {
			output.writeBoolean(true); // encoded
			output.writeBytes2(value.getBytes());
		}
	}


	/**
	 * The version argument is not inspected; the boolean alone chooses the body.
	 */
	protected Pict read(OpReader obj, int version) throws IoException {
		if (obj.readBoolean()) {
			return new EncodedPict(obj.readBytes());
		} else {
			return (Pict) StructuredPict.CODEC.decode(obj);
		}
	}


	@Override
	protected void skipValue(OpReader obj, int version) throws IoException {
		// Reads the boolean, then skips the byte array or decodes and discards the StructuredPict.
		if (obj.readBoolean()) {
			obj.skipBytes();
		} else {
			StructuredPict.CODEC.decode(obj);
		}
	}


	//============== GENERIC READ/WRITE METHODS =============

	@Override
	protected Object readBody(OpReader obj, int version) throws IoException {
		return read(obj, version);
	}


	@Override
	protected void writeBody(OpWriter output, Object obj) throws IoException {
		write(output, (Pict) obj);
	}
	
	
}
