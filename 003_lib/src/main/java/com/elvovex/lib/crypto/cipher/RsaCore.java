/*
 * Holds an RSA modulus and exponents; process reads the input as an unsigned big-endian number,
 * raises it to the public exponent modulo the modulus, and returns the result as minimal
 * big-endian bytes.
 */
package com.elvovex.lib.crypto.cipher;

import java.math.BigInteger;

final class RsaCore {

	private final BigInteger modulus;
	private final BigInteger publicExponent;
	private final BigInteger privateExponent;
		
	public RsaCore(BigInteger publicExponent, BigInteger privateExponent, BigInteger modulus) {
		this.publicExponent = publicExponent;
		this.privateExponent = privateExponent;
		this.modulus = modulus;	
	}
	
	private byte[] toBytes(BigInteger i) {
		// Minimal byte count: bitLength 9 (value 256) gives 2 bytes {1, 0}, and zero gives one
		// zero byte.
		int bytes = ((i.bitLength() - 1) / 8 + 1);
		byte[] content = new byte[bytes];
		for (int j = 0, pos = 0; j < bytes; j++, pos += 8) {
			for (int k = 0; k < 8; k++) {
				if (i.testBit(pos + k)) {
					content[bytes - j - 1] |= (1 << k);
				}
			}
		}
		return content;
	}
	
	public byte[] process(byte[] data) {
	    BigInteger bigData = new BigInteger(1, data);
		BigInteger bigResult = bigData.modPow(publicExponent, modulus);
		return toBytes(bigResult);	
	}
		
}
