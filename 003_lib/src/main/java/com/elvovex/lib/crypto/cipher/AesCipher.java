/*
 * Encrypts bytes with one fixed AES key. The output is a 4-byte big-endian plaintext length, then
 * each 16-byte chunk of plaintext run separately through BlockCipher.encryptBlock, with the last
 * chunk filled with padding bytes.
 */
package com.elvovex.lib.crypto.cipher;

import com.elvovex.lib.boot.control.BootController;
import com.elvovex.lib.math.MathUtil;
import com.elvovex.lib.text.charset.Base64;

/**
 * AES encryption. 
 */
public class AesCipher {

	// Data
	
	private final BlockCipher cipher;
	private final byte[] key;
	private byte[] buffer;
	
	public AesCipher(byte[] key) {
		this.key = key;
		cipher = new BlockCipher();
		cipher.setKey(key);
	}
	
	// Methods
	
	public String getName() {
		// format: name_base64 key
		return "aes" + (key.length * 8) + "_" + Base64.encode(key);
	}

	public byte[] encrypt(final byte[] content) {
		if (buffer == null) buffer = new byte[16];
		// The length header plus the content rounded up to whole blocks: 20 bytes gives
		// (19/16+1)*16 = 32, so 36 in all; empty content gives (-1/16+1)*16 = 16, one block of
		// pure padding.
		byte[] result = new byte[4 + ((content.length - 1) / 16 + 1) * 16];
		
		// copy content length
		result[0] = (byte) ((content.length >>> 24) & 0xff);
		result[1] = (byte) ((content.length >>> 16) & 0xff);
		result[2] = (byte) ((content.length >>> 8) & 0xff);
		result[3] = (byte) ((content.length >>> 0) & 0xff);
		
		// encrypt
		for (int i = 4; i < result.length; ) {
			// read content (or utilize buffer and padding)
			for (int j = 0; j < 16; j++) {
				if (i - 4 < content.length) {
					buffer[j] = content[i - 4];	
				} else {
					buffer[j] = (byte)MathUtil.cachedInt(256); // some padding
				}
				i++;
			}
			
			// encrypt
			buffer = cipher.encryptBlock(buffer);
			
			// save content
			int k = i - 16;
			// The inner loop has just moved i past the block, so k starts 16 bytes back at the
			// block's first output byte.
			for (int j = 0; j < 16; j++) {
				result[k] = buffer[j];
				k++;
			}
		}
		
		return result;
	}
	
	// Creates a new 256-bit AES key.
	public static byte[] generateKey() {
		return BootController.displayFacade.getRandom().nextBytes(256 / 8);
	}
	
	@Override
	public String toString() {
		return getName();
	}
	
}
