package com.elvovex.lib.text.charset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class Base64CodecTest {

	@Test
	void encodesWithPaddingAndDecodesBack() {
		byte[] data = "any carnal pleasure.".getBytes(StandardCharsets.US_ASCII);
		String encoded = Base64Codec.encode(data);
		assertEquals("YW55IGNhcm5hbCBwbGVhc3VyZS4=", encoded);
		assertArrayEquals(data, Base64Codec.decode(encoded));
		assertArrayEquals(new byte[] {(byte)0xFF}, Base64Codec.decode(Base64Codec.encode(new byte[] {(byte)0xFF})));
	}
}
