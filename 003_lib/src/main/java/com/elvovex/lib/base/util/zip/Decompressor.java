package com.elvovex.lib.base.util.zip;

import com.elvovex.lib.boot.exception.IoException;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Decompresses bytes written by Compressor (deflate in the zlib format).
 */
public final class Decompressor {

	private Decompressor() {
	}

	/**
	 * Returns the data decompressed; fails if the data is not complete zlib data.
	 */
	public static byte[] decompress(byte[] data) throws IoException {
		Inflater inflater = new Inflater();
		try {
			inflater.setInput(data);
			ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 2 + 64);
			byte[] buffer = new byte[8192];
			while (!inflater.finished()) {
				int count = inflater.inflate(buffer);
				if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
					throw new IoException("Compressed data is incomplete.");
				}
				out.write(buffer, 0, count);
			}
			return out.toByteArray();
		} catch (DataFormatException e) {
			throw IoException.wrap(e);
		} finally {
			inflater.end();
		}
	}

}
