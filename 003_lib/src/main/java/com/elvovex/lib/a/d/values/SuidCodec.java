/*
 * Converts a SuidIndex, 160 bits made of a 128-bit Suid and a 32-bit index, to and from text. The
 * text has four 40-bit blocks, each written as eight base32 digits and joined by dashes, 35
 * characters in all. encode splits the bits into blocks and scrambles them with permute. decode
 * rebuilds the blocks from the alphabet characters and runs permute in reverse before reassembling
 * the fields.
 */
package com.elvovex.lib.a.d.values;

import com.elvovex.lib.text.StringUtil2;

public final class SuidCodec {
	
	// Base32 alphabet (RFC 4648)
    final static String base32 = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
    
    public static String encode(SuidIndex index) {
		// 	get SUID and index
		Suid suid = index.getSuid();
		int i = index.getIndex();
    	
    	long high = suid.getHigh();
    	long low = suid.getLow();
    	
        // Block 0 holds high's top 40 bits. Block 1 holds high's low 24 bits above low's top 16.
        // Block 2 holds low bits 8 to 47. Block 3 holds low's last byte above the index.
        long[] num = {
            high >>> 24 & 0xFF_FF_FF_FF_FFL,
            high << 16 & 0xFF_FF_FF_00_00L | low >>> 48 & 0xFF_FFL,
            low >>> 8 & 0xFF_FF_FF_FF_FFL,
            low << 32 & 0xFF_00_00_00_00L | i & 0xFF_FF_FF_FFL
        };
        permute(num, true);
        StringBuilder b = new StringBuilder();
        int a;
        for (a = 0; a < num.length; a++) {
            if (a > 0) {
            	b.append('-');
            }
            
            long data = num[a];
            // Eight 5-bit digits cover exactly the block's 40 bits, most significant first; bits
            // above 39 are never written.
            for (int n = 0; n < 8; n++) {
            	// uses up to five bits for each digit
            	char c = base32.charAt((int)(data >>> 5*(7-n) & 0x1Fl));
                b.append(c);
            }
        }
        return b.toString();
    }
    
    public static SuidIndex decode(String value) {
        // separation by -
        // 0123456-7|0123456-7|0123456-7|0123456-7
        
        // expect 32 encode characters plus separation characters
        value = StringUtil2.toUpper(value);
        
        // filter
        StringBuilder b = new StringBuilder(32);
        // Dashes and any character outside the alphabet, including 0, 1, 8 and 9, are dropped, and
        // characters past the 32nd are ignored.
        for (int i=0; i<value.length(); i++) {
        	char c = value.charAt(i);
        	if (base32.indexOf(c) >= 0) {
            	b.append(c);
        	}
        }
        
        // check length
        if (b.length() < 32) {
        	return null;
        }
        
        int i = 0;
        long[] num = new long[4];
        for (int a=0; a<num.length; a++) {
            long data = 0;

            for (int n = 0; n < 8; n++) {
                int v = base32.indexOf(b.charAt(i++)); // 5 bits
                data = (data << 5) | v;
            }
            num[a] = data;
        }
        permute(num, false);

        // 160 bits (4x 40bits)
        long high = (num[0] << 24) | (num[1] >>> 16);
        long low = (num[1] << 48) | (num[2] << 8) | (num[3] >>> 32);
        
        Suid suid = new Suid(high, low);
        int index = (int)(num[3] & 0xFFFFffffl);
        return new SuidIndex(suid, index);
    }

    private static void permute(long[] num, boolean encode) {
        // small pre-mask
        if (encode) {
            long lo16 = num[1] & 0xFFFFl;
            // Swaps block 1's low 16 bits with block 0's bits 24 to 39, then inverts block 1.
            // decode undoes both steps in reverse order after permuting.
            num[1] = num[1] & ~0xFFFFL | (num[0] & 0xFF_FF_00_00_00L) >>> 24;
            num[0] = num[0] & ~0xFF_FF_00_00_00L | lo16 << 24;

            num[1] ^= 0xFFFFFFFFFFFFFFFFL;
        }

        // permute the number
        int a, b, x;
        int n = 0;
        for (a = 0; a < num.length; a++) {
            for (b = a + 1; b < num.length; b++) {
                // Pair number n (0 to 5) swaps each bit position congruent to n mod 6, so each
                // position is exchanged within one pair only and a second run restores the input.
                // Bits 40 to 63 only trade among themselves and never reach the output.
                for (x = n; x < 64; x += 6) {
                    swapBits(num, a, b, x, x);
                }
                n++;
            }
        }

        // small post-unmask
        if (!encode) {
            // Masking to 40 bits discards the ones that inversion sets above bit 39.
            num[1] = ~num[1] & 0xFF_FF_FF_FF_FFl;
            long lo16 = num[1] & 0xFFFF;

            num[1] = num[1] & ~0xFFFFL | (num[0] & 0xFF_FF_00_00_00L) >>> 24;
            num[0] = num[0] & ~0xFF_FF_00_00_00L | lo16 << 24;
        }
    }

    private static void swapBits(long[] num, int a, int b, int x, int y) {
        // save
        long ox = num[a];

        // and set
        num[a] = num[a] & ~(1L << x) | (num[b] >>> y & 1L) << x;
        num[b] = num[b] & ~(1L << y) | (ox >>> x & 1L) << y;
    }

}
