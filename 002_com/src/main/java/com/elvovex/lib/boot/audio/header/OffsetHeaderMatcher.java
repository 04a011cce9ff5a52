package com.elvovex.lib.boot.audio.header;

import com.elvovex.lib.codec.AsciiKey;
import com.elvovex.lib.codec.Key;

/**
 * Matches the header section of the file with a particular signature.
 *
 */
public final class OffsetHeaderMatcher {
	
	public final static AsciiKey HEADER = Key.of(new byte[] {
	}, 8);
	
	public static boolean matches(byte[] data) {
		if (data == null) {
			return false;
		
		} else {
			// check binary header
			for (int i=0; i<HEADER.getBytes().length; i++) {
				if (data[i+HEADER.getKind()] != HEADER.getBytes()[i]) {
					return false;
				}
			}
			return true;
		}
	}

}
