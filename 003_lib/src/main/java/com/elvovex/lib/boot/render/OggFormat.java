package com.elvovex.lib.boot.render;

import com.elvovex.lib.loader.ByteSignature;
import com.elvovex.lib.math.LittleEndian;
import com.elvovex.lib.math.MathUtil;

/**
 * Helpers for Ogg files.
 */
public final class OggFormat {
	
	/* OGG: Ogg header of type OggS */
	public static final ByteSignature signature = ByteSignature.of("ogg", "OggS");
	
	/** 
	 * Checks if the bytes match a OGG media type. 
	 */
	public static boolean matchesSignature(byte[] file) {
	    return signature.matchesBytes(file);
	}
	
	/** 
	 * Estimates the duration of the given ogg file.
	 */
	public static long getOggDuration(byte[] file) {
		if (file == null) return 0;
		
		/* get last OggS page.
		 * page header
		 * ------------------
		 * 0-3 = OggS
		 * 6-9 = granule pos
		 */
	    int ogg_page_fileofs = -1;
	    for (int offset = file.length-1-8-2-4; offset>=0 && ogg_page_fileofs<0; offset--) {
	        if (file[offset+0] == 'O' && file[offset+1] == 'g' &&
	            file[offset+2] == 'g' && file[offset+3] == 'S') {
	        	ogg_page_fileofs = LittleEndian.readIntLittle(file, offset+6);
	        }
	    }
	    
	    /* get vorbis audio rate.
	     * audio header
	     * ---------------
	     * 0-5 = vorbis
	     * 11-14 = audio rate (little endian uint32)
	     */
	    int ogg_audio_rate = -1;
	    for (int offset = 0; offset<file.length-8-2-4 && ogg_audio_rate<0; offset++) {
	        if (file[offset+0] == 'v' && file[offset+1] == 'o' &&
	            file[offset+2] == 'r' && file[offset+3] == 'b' &&
	            file[offset+4] == 'i' && file[offset+5] == 's') {
	        	ogg_audio_rate = LittleEndian.readIntLittle(file, offset+11);
	        }
	    }

	    // 500 minimum
	    return MathUtil.max(500, 1000L*1000L*ogg_page_fileofs/ogg_audio_rate);
	}
 
}
