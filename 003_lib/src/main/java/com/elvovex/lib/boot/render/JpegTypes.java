package com.elvovex.lib.boot.render;

import com.elvovex.lib.loader.ByteSignature;

/**
 * Supported JPEG image types.
 */
public final class JpegTypes {
	
	/* JPG */
	public static final ByteSignature jpgType = ByteSignature.of("jpg", new byte[] {});
	
	/* JPEG */
	public static final ByteSignature jpegType = ByteSignature.of("jpeg", new byte[] {});

}
