package com.elvovex.lib.text.charset;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.elvovex.lib.boot.exception.RuntimeBootException;
import java.nio.charset.StandardCharsets;
import org.junit.jupiter.api.Test;

class CharsetUtf8Test {

	@Test
	void encodesOneTwoAndThreeByteCharactersLikeTheJdk() {
		String text = "a\u00e9\u07ff\u0800\u20ac\uffff~";
		byte[] bytes = CharsetUtf8.INSTANCE.encode(text);
		assertArrayEquals(text.getBytes(StandardCharsets.UTF_8), bytes);
		assertEquals(text, CharsetUtf8.INSTANCE.decode(bytes));
		assertEquals("", CharsetUtf8.INSTANCE.decode(new byte[0]));
	}

	@Test
	void strayContinuationByteIsRejected() {
		assertThrows(RuntimeBootException.class, () -> CharsetUtf8.INSTANCE.decode(new byte[] {'a', (byte) 0x80}));
	}
}
