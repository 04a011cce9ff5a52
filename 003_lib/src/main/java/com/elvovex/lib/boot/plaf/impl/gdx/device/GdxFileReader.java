/*
 * Supplies BufferedInput with the raw input stream of a GdxFile, read from the owner's libGDX
 * handle; every constructor argument except owner and buffer size goes straight to the base class.
 */
package com.elvovex.lib.boot.plaf.impl.gdx.device;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.plaf.impl.stream.BufferedInput;

import java.io.InputStream;

class GdxFileReader extends BufferedInput {

	final GdxFile owner;
	final int bufferSize2; // 0 = use 65536

	GdxFileReader(GdxFile owner, boolean finalize, boolean checkNative, boolean mapped, int mappedSize, Object handle, String input, int bufferSize) {
		super(finalize, checkNative, mapped, mappedSize, handle, input);
		this.owner = owner;
		this.bufferSize2 = bufferSize;
	}

	@Override
	protected InputStream openStream() throws IoException {
		try {
			int finalBufferSize = bufferSize2;
			// E.g. 0 or 100000 become 65536, and 4096 stays as it is; any read failure becomes an
			// IoException naming the owner's location.
			if ((finalBufferSize == 0) || (finalBufferSize > 65536)) finalBufferSize = 65536; // (0 or too large: use 65536)

			return owner.handle.read(finalBufferSize);
		} catch (Exception e) {
			throw new IoException(e, "Error reading file: " + owner.getLocation());
		}
	}

}
