package com.elvovex.lib.boot.system.graphics.format;

import com.elvovex.lib.loader.ByteSignature;

/**
 * Type of the raw export: the picture as PNG with its keyframes, timeline and clip beside it. It
 * has no fixed header bytes.
 */
public final class RawFormat {

	public static final ByteSignature RAW = ByteSignature.of("raw", new byte[] {});

	private RawFormat() {
	}

}
