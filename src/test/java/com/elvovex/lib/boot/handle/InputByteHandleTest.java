package com.elvovex.lib.boot.handle;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import org.junit.jupiter.api.Test;

/** A handle on bytes in memory (a tune, a bundle): every input it gives reads those bytes. */
class InputByteHandleTest {

	@Test
	void aSecondInputReadsTheBytesAgain() throws Exception {
		InputByteHandle handle = new InputByteHandle(new byte[] {1, 2});
		assertArrayEquals(new byte[] {1, 2}, handle.getInput().readBytes(2));
		assertArrayEquals(new byte[] {1, 2}, handle.getInput().readBytes(2));
	}
}
