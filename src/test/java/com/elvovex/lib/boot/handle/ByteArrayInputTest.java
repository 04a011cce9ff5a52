package com.elvovex.lib.boot.handle;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

/** Bytes read from memory, e.g. a loaded file. */
class ByteArrayInputTest {

	@Test
	void skippingToTheEndLeavesNothingToRead() throws Exception {
		ByteArrayInput in = new ByteArrayInput(new byte[] {1, 2, 3});
		in.skip(3);
		assertEquals(0, in.available());
	}
}
