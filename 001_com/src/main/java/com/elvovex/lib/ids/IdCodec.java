package com.elvovex.lib.ids;

import com.elvovex.lib.core.text.TextUtil;

/**
 * Converts SequencedIds to and from a scrambled Base32 code.
 */
public final class IdCodec {
	
	/**
	 * 32 symbols give exactly 5 bits per character.
	 */
	private static final String charset = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
	
	
	/*
	 * Encodes the SequencedId as four dash-separated groups of eight Base32 characters
	 * (40 bits each) after scrambling its bits.
	 */
	public static String encode(final SequencedId id) {
		// get a copy to work on
		final TimeUid uid = id.getUid();
		final int counter = id.getCounter();
		
		// get unique ID handling it like a flat set of bits that we can shift/cut/concat to our needs
		final long mostSignificant = uid.getMostSignificant();
		final long leastSignificant = uid.getLeastSignificant();
		
		// encode into 4 x 40 bits
		final long[] val = new long[4];
		
		// Splits the 128 UID bits into the top 40 bits of each of four words, with the 32-bit
		// counter filling the low part of the last word: 40, 40, 40 and 8 + 32 bits.
		val[0] = ((mostSignificant >>> (8*3)) & 0xffffffffffL);
		val[1] = (((mostSignificant << (8*2)) & 0xffffff0000L) | ((leastSignificant >>> (8*6)) & 0xffffL));
		val[2] = ((leastSignificant >>> (8*1)) & 0xffffffffffL);
		val[3] = (((leastSignificant << (8*4)) & 0xff00000000L) | (counter & 0xffffffffL));
		IdCodec.permute(val, true);
		
		final StringBuilder builder = new StringBuilder();
		for (int i=0; i<val.length; i++) {
			if (i > 0) {
				builder.append('-');
			}
			
			// 5 bits per character
			long v = val[i];
			for (int j=0; j<8; j++) {
				int index = (int)((v >>> ((7 - j) * 5)) & 0x1f);
				builder.append(IdCodec.charset.charAt(index));
			}
		}
		
		return builder.toString();
	}
	
	public static SequencedId decode(final String code) {
		// cleanup code to represent only validated characters (and remove delimiter)
		String cleanCode = TextUtil.toUpperCase(code);
		StringBuilder buffer = new StringBuilder(32);
		for (int i=0; i<cleanCode.length(); i++) {
			char c = cleanCode.charAt(i);
			if (IdCodec.charset.indexOf(c) >= 0) {
				buffer.append(c);
			}
		}
		
		// check length
		if (buffer.length() < 32) return null;
		
		// get a copy that we can work on
		long[] val = new long[4];
		int index = 0; // runs across the cleaned characters
		for (int i=0; i<val.length; i++) {
			long x = 0;
			for (int j=0; j<8; j++) { // 8 chars of 5 bits (40 bit)
				int value = IdCodec.charset.indexOf(buffer.charAt(index++));
				x = (x << 5) | value; // 5 bits
			}
			val[i] = x;
		}
		
		IdCodec.permute(val, false);
		
		// get unique ID handling it like a flat set of bits that we can shift/cut/concat to our needs
		final long mostSignificant = (val[0] << (8*3)) | (val[1] >>> (8*2));
		// Bits shifted past 64 drop off, reversing the 40-bit split done in encode.
		final long leastSignificant = (val[1] << (8*6)) | (val[2] << 8) | (val[3] >>> (8*4));
		
		final TimeUid uid = new TimeUid(mostSignificant, leastSignificant);
		final int counter = (int)(val[3] & 0xffffffffL);
		return new SequencedId(uid, counter);
	}
	
	/**
	 * Each step is its own inverse and decode runs them in reverse order: inversion last for
	 * encode, first for decode.
	 */
	private static void permute(final long[] val, final boolean obfuscate) {
		// swap 16 bits between val[0] and val[1] and invert val[1]
		if (obfuscate) {
			long oldByte1 = val[1] & 0xffffL;
			val[1] = (val[1] & 0xffffffffffff0000L) | ((val[0] & 0xffff000000L) >>> (8*3));
			val[0] = (val[0] & ~0xffff000000L) | (oldByte1 << (8*3));
			val[1] = val[1] ^ 0xffffffffffffffffL;
		}
		
		// exchange bits between every pair of words
		int q = 0;
		for (int o1=0; o1<val.length; o1++) {
			for (int o2=o1+1; o2<val.length; o2++) {
				// Starting offset q grows by one per word pair, so the six pairs swap disjoint bit
				// sets at stride 6.
				for (int k=q; k<64; k+=6) {
					swapBits(val, o1, o2, k, k);
				}
				q += 1;
			}
		}
		
		// undo the inversion and the 16 bit swap
		if (!obfuscate) {
			// Masking to 40 bits discards the inverted high bits that encode never emitted.
			val[1] = ~val[1] & 0xffffffffffL;
			long oldByte1 = val[1] & 0xffffL;
			val[1] = (val[1] & 0xffffffffffff0000L) | ((val[0] & 0xffff000000L) >>> (8*3));
			val[0] = (val[0] & ~0xffff000000L) | (oldByte1 << (8*3));
		}
	}
	
	private static void swapBits(final long[] val, final int o1, final int o2, final int p1, final int p2) {
		long v1 = val[o1];
		// v1 keeps the old value of val[o1], which the first assignment overwrites.
		val[o1] = (val[o1] & (~(1L << p1))) | (((val[o2] >>> p2) & 1) << p1);
		val[o2] = (val[o2] & (~(1L << p2))) | (((v1 >>> p1) & 1) << p2);
	}
	

}
