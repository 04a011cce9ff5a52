/*
 * Writes a LoadingPict as nothing but a version value and reads every entry back as the shared
 * LoadingPict.EMPTY placeholder. The asset request, fallback and loaded image therefore never pass
 * through the codec. readBody and writeBody route to the typed methods.
 */
package com.elvovex.lib.pict;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.loader.AbstractSerializer;
import com.elvovex.lib.io.OpWriter;
import com.elvovex.lib.io.OpReader;

final class LoadingPictCodec extends AbstractSerializer {
	
	//=============================================================================================
	// OBJECT CODEC METHODS
	//=============================================================================================

	@Override
	protected int getTag() {
		// The same tag value that PictCodec returns.
		return 1;
	}


	//=============================================================================================
	// READ/WRITE METHODS
	//=============================================================================================

	protected void writeLoadingPict(OpWriter output, LoadingPict value) throws IoException {
		// writes the version only
		output.writeAltValue(1);
	}


	/**
	 * Neither the reader nor the version is consulted, so nothing past the header is consumed. The
	 * shared instance has a null request and a null fallback.
	 */
	protected LoadingPict readLoadingPict(OpReader ref, int version) {
		// always returns the empty placeholder
		return LoadingPict.EMPTY;
	}
	

	//=============================================================================================
	// GENERIC READ/WRITE METHODS
	//=============================================================================================

	@Override
	protected Object readBody(OpReader obj, int version) {
		return readLoadingPict(obj, version);
	}


	@Override
	protected void writeBody(OpWriter output, Object obj) throws IoException {
		writeLoadingPict(output, (LoadingPict) obj);
	}
	
	
}
