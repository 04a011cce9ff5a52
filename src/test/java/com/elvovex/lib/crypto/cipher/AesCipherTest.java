package com.elvovex.lib.crypto.cipher;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.jupiter.api.Test;

class AesCipherTest {

	private static byte[] seq(int n, int start) {
		byte[] b = new byte[n];
		for (int i = 0; i < n; i++) b[i] = (byte) (start + i * 7);
		return b;
	}

	@Test
	void encryptsBlockwiseBehindABigEndianLengthHeader() throws Exception {
		byte[] key = seq(16, 3);
		byte[] content = seq(32, 100);
		byte[] out = new AesCipher(key).encrypt(content);
		assertEquals(36, out.length);
		assertArrayEquals(new byte[] {0, 0, 0, 32}, Arrays.copyOf(out, 4));
		Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		assertArrayEquals(aes.doFinal(content), Arrays.copyOfRange(out, 4, 36));
	}

	@Test
	void partialLastBlockIsPaddedToSixteen() throws Exception {
		byte[] key = seq(32, 9);
		byte[] content = seq(300, 1);
		AesCipher cipher = new AesCipher(key);
		byte[] out = cipher.encrypt(content);
		assertEquals(4 + 19 * 16, out.length);
		assertArrayEquals(new byte[] {0, 0, 1, 44}, Arrays.copyOf(out, 4));
		Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
		aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
		assertArrayEquals(aes.doFinal(Arrays.copyOf(content, 288)), Arrays.copyOfRange(out, 4, 292));
		assertTrue(cipher.getName().startsWith("aes256_"));
	}
}
