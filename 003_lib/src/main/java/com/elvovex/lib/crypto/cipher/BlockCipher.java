package com.elvovex.lib.crypto.cipher;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The AES block cipher: encrypts single 16-byte blocks with the key set last.
 */
class BlockCipher {

	private Cipher cipher;

	/**
	 * Sets the AES key (16, 24 or 32 bytes).
	 */
	public void setKey(byte[] key) {
		try {
			cipher = Cipher.getInstance("AES/ECB/NoPadding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		} catch (GeneralSecurityException e) {
			throw new IllegalArgumentException("AES key not usable: " + e.getMessage(), e);
		}
	}

	/**
	 * Encrypts one 16-byte block and returns the encrypted block.
	 */
	public byte[] encryptBlock(byte[] block) {
		try {
			return cipher.doFinal(block, 0, 16);
		} catch (GeneralSecurityException e) {
			throw new IllegalStateException("AES block encryption failed: " + e.getMessage(), e);
		}
	}

}
