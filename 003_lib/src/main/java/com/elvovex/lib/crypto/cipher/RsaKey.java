/*
 * Public RSA key parsed from raw bytes or from its name string; encrypt takes up to 245 bytes at
 * once and puts the plaintext length in front of the RSA result.
 */
package com.elvovex.lib.crypto.cipher;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import com.elvovex.lib.array.ArrayUtil;
import com.elvovex.lib.text.charset.Base64;

import java.math.BigInteger;

public class RsaKey {

	private final byte[] keyBytes;
	private final RsaCore core;
	
	public RsaKey(String name) {
		// Drops the first nine characters, the length of either the p or the s prefix that getName
		// makes, and decodes the rest as Base64.
		this(Base64.decode(name.substring("rsa2048p_".length())));
	}
	
	public RsaKey(byte[] content) {
		keyBytes = content;
		// Key layout is a 2-byte big-endian modulus length, then the modulus bytes, then every
		// remaining byte as the public exponent; for example, length bytes 0x01,0x00 mean a
		// 256-byte modulus.
		byte[] modulus = new byte[((((int)keyBytes[0]) & 0xFF) << 8) + ((int)keyBytes[1] & 0xFF)];
		System.arraycopy(keyBytes, 2, modulus, 0, modulus.length);
		byte[] publicExponent = new byte[keyBytes.length - modulus.length - 2];
		for (int i = 0; i < publicExponent.length; i++) publicExponent[i] = keyBytes[i + 2 + modulus.length];
		
		// construct public key
		core = new RsaCore(new BigInteger(publicExponent), null, new BigInteger(modulus));
	}
	
	public String getName() {
		// format: name_base64 key 
		return "rsa2048" + (keyBytes.length > 900 ? "s" : "p") + "_" + Base64.encode(keyBytes);
	}
	
	public int getMaxBlockSize() {
		return 2048 / 8 - 11; // 245
	}
	
	public byte[] encrypt(byte[] content) {
		if (content.length > getMaxBlockSize()) throw new RuntimeBootException("RSA: too many bytes to encrypt: " + content.length + " (max=" + getMaxBlockSize() + ")"); 

		byte[] result;
		// Empty input returns an empty array with no length header; otherwise the 4-byte
		// big-endian length is kept, because process returns minimal bytes.
		if (content.length != 0) {
			result = core.process(content);
						
			// add content length
			byte[] data = new byte[4 + result.length];
			data[0] = (byte) ((content.length >>> 24) & 0xFF);
			data[1] = (byte) ((content.length >>> 16) & 0xFF);
			data[2] = (byte) ((content.length >>> 8) & 0xFF);
			data[3] = (byte) ((content.length >>> 0) & 0xFF);
			System.arraycopy(result, 0, data, 4, result.length);
			result = data;
		}
		else {
			// empty
			result = ArrayUtil.EMPTY_BYTES;
		}
		
		return result;
	}

	@Override
	public String toString() {
		return getName();
	}
	
}
