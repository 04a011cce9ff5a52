package com.elvovex.lib.pict;

import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

/**
 * Persists no state. Every decoded value is the shared EMPTY placeholder.
 */
final class LoadingPictCodec extends AbstractSerializer {
	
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

	protected void writeLoadingPict(OpWriter output, LoadingPict value) {
		// writes the version only
		output.writeCount(1);
	}


	/**
	 * Ignores the reader and version and consumes nothing beyond what the base codec handles.
	 */
	protected LoadingPict readLoadingPict(OpReader ref, int version) {
		// always returns the empty placeholder
		return LoadingPict.EMPTY;
	}
	

	//=============================================================================================
	// GENERIC READ/WRITE METHODS
	//=============================================================================================

	@Override
	protected Object readValue(OpReader obj, int version) {
		return readLoadingPict(obj, version);
	}


	@Override
	protected void writeValue(OpWriter output, Object obj) {
		writeLoadingPict(output, (LoadingPict) obj);
	}
	
	
}
