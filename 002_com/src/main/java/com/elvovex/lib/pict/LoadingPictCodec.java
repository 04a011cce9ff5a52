package com.elvovex.lib.pict;

import com.elvovex.lib.codec.ObjectCodec;
import com.elvovex.lib.codec.binary.DataWriter;
import com.elvovex.lib.codec.binary.StructuredReader;

/**
 * Persists no state. Every decoded value is the shared EMPTY placeholder.
 */
final class LoadingPictCodec extends ObjectCodec {
	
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

	protected void writeLoadingPict(DataWriter output, LoadingPict value) {
		// writes the version only
		output.writeCount(1);
	}


	/**
	 * Ignores the reader and version and consumes nothing beyond what the base codec handles.
	 */
	protected LoadingPict readLoadingPict(StructuredReader ref, int version) {
		// always returns the empty placeholder
		return LoadingPict.EMPTY;
	}
	

	//=============================================================================================
	// GENERIC READ/WRITE METHODS
	//=============================================================================================

	@Override
	protected Object readValue(StructuredReader obj, int version) {
		return readLoadingPict(obj, version);
	}


	@Override
	protected void writeValue(DataWriter output, Object obj) {
		writeLoadingPict(output, (LoadingPict) obj);
	}
	
	
}
