package com.elvovex.lib.base.util.zip;

import java.io.ByteArrayOutputStream;
import java.util.zip.Deflater;

/**
 * Compresses bytes with deflate in the zlib format; Decompressor reverses it.
 */
public final class Compressor {

	private Compressor() {
	}

	/**
	 * Returns the data compressed (best compression).
	 */
	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION);
		try {
			deflater.setInput(data);
			deflater.finish();
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 64);
			byte[] buffer = new byte[8192];
			while (!deflater.finished()) {
				int count = deflater.deflate(buffer);
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} finally {
			deflater.end();
		}
	}

}
