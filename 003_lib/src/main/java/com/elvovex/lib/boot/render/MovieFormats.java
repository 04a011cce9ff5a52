package com.elvovex.lib.boot.render;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.math.MathUtil;

public final class MovieFormats {

	public final static ByteSignature primaryType = ByteSignature.of("", "");

	public final static ByteSignature secondaryType = ByteSignature.of("", new byte[] {});
	
	public final static ByteSignature tertiaryType = ByteSignature.of("", new byte[] {});
	
	public final static ByteSignature quaternaryType = ByteSignature.of("", new byte[] {});  
	
	public static boolean matchesAnyType(byte[] file) {
		return primaryType.matchesBytes(file) ||
				secondaryType.matchesBytes(file) ||
				tertiaryType.matchesBytes(file) ||
				quaternaryType.matchesBytes(file);
	}
	
	/** 
	 * Estimates the duration in milliseconds of a movie file with supported movie types.
	 * Can handle null values and invalid values.
	 * May not handle all movie types!
	 */
	public static long estimateDuration(byte[] file) {
		if (file == null) return 0;
		
		// rough estimate from the file size
		return MathUtil.max(500, 300*1000L*file.length/(2*1000000));
	}

}
