package com.elvovex.lib.crypto.cipher;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import java.math.BigInteger;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.KeyPair;
import java.util.Arrays;
import org.junit.jupiter.api.Test;

class RsaKeyTest {

	@Test
	void encryptsWithThePublicExponentBehindALengthHeader() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(2048);
		KeyPair pair = gen.generateKeyPair();
		RSAPublicKey pub = (RSAPublicKey) pair.getPublic();
		byte[] modulus = pub.getModulus().toByteArray();
		byte[] exponent = pub.getPublicExponent().toByteArray();
		byte[] key = new byte[2 + modulus.length + exponent.length];
		key[0] = (byte) (modulus.length >> 8);
		key[1] = (byte) modulus.length;
		System.arraycopy(modulus, 0, key, 2, modulus.length);
		System.arraycopy(exponent, 0, key, 2 + modulus.length, exponent.length);
		RsaKey rsa = new RsaKey(key);

		byte[] message = "secret message".getBytes("UTF-8");
		byte[] out = rsa.encrypt(message);
		assertArrayEquals(new byte[] {0, 0, 0, (byte) message.length}, Arrays.copyOf(out, 4));
		BigInteger cipher = new BigInteger(1, Arrays.copyOfRange(out, 4, out.length));
		BigInteger plain = cipher.modPow(((RSAPrivateKey) pair.getPrivate()).getPrivateExponent(), pub.getModulus());
		assertEquals(new BigInteger(1, message), plain);

		// the name carries the whole key
		assertEquals(rsa.getName(), new RsaKey(rsa.getName()).getName());
		assertEquals(0, rsa.encrypt(new byte[0]).length);
		assertThrows(RuntimeBootException.class, () -> rsa.encrypt(new byte[246]));
	}
}
