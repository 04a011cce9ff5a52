package com.elvovex.lib.codec;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/** File signatures: a key matches an equal key at the same offset, or any member of a set. */
class KeyTest {

	@Test
	void signatureMatchesByBytesAndOffsetOrSetMembership() {
		AsciiKey png = Key.ascii("PNG", 1);
		assertTrue(png.equals(Key.of(new byte[] {'P', 'N', 'G'}, 1)));
		assertFalse(png.equals(Key.ascii("PNG")));
		assertFalse(png.equals(Key.ascii("PNGX", 1)));

		FailureSet images = Key.combine(new Key[] {Key.combine(new Key[] {Key.ascii("GIF8"), png}), Key.ascii("BM")});
		assertEquals(3, images.size());
		assertTrue(png.equals(images));
		assertTrue(images.equals(Key.ascii("BM")));
		assertFalse(Key.ascii("RIFF").equals(images));
		assertThrows(RuntimeException.class, () -> Key.ascii("\u00e9"));
	}

	@Test
	void equalKeysHashAlike() {
		assertEquals(Key.ascii("PNG", 1).hashCode(), Key.of(new byte[] {'P', 'N', 'G'}, 1).hashCode());
		assertTrue(new java.util.HashSet<>(java.util.List.of(Key.ascii("PNG", 1))).contains(Key.ascii("PNG", 1)));
	}
}
