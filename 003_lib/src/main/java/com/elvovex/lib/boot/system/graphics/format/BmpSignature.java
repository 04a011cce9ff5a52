package com.elvovex.lib.boot.system.graphics.format;

import com.elvovex.lib.loader.ByteSignature;

/**
 * Signature of BMP (Windows bitmap) images: the file starts with the two characters "BM".
 */
public final class BmpSignature {

	public static final ByteSignature instance = ByteSignature.of("bmp", "BM");

	private BmpSignature() {
	}

}
