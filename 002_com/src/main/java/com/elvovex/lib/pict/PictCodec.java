package com.elvovex.lib.pict;

import com.elvovex.lib.codec.LocalizedException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Version 1 layout: a boolean, true for raw encoded bytes and false for a StructuredPict, followed
 * by the payload.
 */
final class PictCodec extends AbstractSerializer {

	//=============================================================================================
	// OBJECT CODEC METHODS
	//=============================================================================================

	@Override
	protected int tag() {
		return 1;
	}


	//=============================================================================================
	// READ/WRITE METHODS
	//=============================================================================================

	protected void write(OpWriter output, Pict value) {
		output.writeCount(1); // version 1
		if (value instanceof StructuredPict) {
			output.writeBoolean(false); // structured
			StructuredPict.CODEC.encode(output, (StructuredPict) value);
		} else {
			output.writeBoolean(true); // encoded
			output.writeBytes(value.getBytes());
		}
	}


	protected Pict read(OpReader obj, int version) throws LocalizedException {
		if (obj.readBoolean()) {
			return new EncodedPict(obj.readBytes());
		} else {
			return (Pict) StructuredPict.CODEC.decode(obj);
		}
	}


	@Override
	protected void skipValue(OpReader obj, int version) throws LocalizedException {
		// Skips a boolean and then a byte array, which matches only the encoded branch of write().
		obj.skipBoolean();
		obj.skipBytes();
	}


	//============== GENERIC READ/WRITE METHODS =============

	@Override
	protected Object readValue(OpReader obj, int version) throws LocalizedException {
		return read(obj, version);
	}


	@Override
	protected void writeValue(OpWriter output, Object obj) {
		write(output, (Pict) obj);
	}
	
	
}
