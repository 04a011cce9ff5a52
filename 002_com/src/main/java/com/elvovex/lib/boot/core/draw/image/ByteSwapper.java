package com.elvovex.lib.boot.core.draw.image;

import java.nio.ByteBuffer;

/**
 * Utility functions to change byte order.
 */
public final class ByteSwapper {
	
	/**
	 * Rotates the bytes by 1 to the right (so that the rightmost byte ends up leftmost
	 * while all the other bytes progress one right on the byte line). 
	 */
	public static final int rotateRightByte(int value) {
		// Example: 0x11223344 becomes 0x44112233.
		return (value >>> 8) | (value << 24);
	}
	
	/**
	 * Moves the last byte of every 4-byte pixel to the front.
	 */
	public static final void swapChannels(final byte bytes[]) {
		// Length is expected to be a multiple of 4; a trailing partial pixel throws an index
		// exception.
		for (int i = 0; i < bytes.length; i += 4) {
			byte r = bytes[i + 0];
			byte g = bytes[i + 1];
			byte b = bytes [i + 2];
			bytes[i + 0] = bytes[i + 3];
			bytes[i + 1] = r;
			bytes[i + 2] = g;
			bytes[i + 3] = b;			
		}
	}
	
	/**
	 * Moves the first byte of every 4-byte pixel to the back and rewinds the buffer.
	 */
	public static final void swapChannels(final ByteBuffer buffer) {
		int limit = buffer.limit();
		// Uses absolute get/put, so the position is untouched until the final rewind; the limit
		// must be a multiple of 4.
		for (int i = 0; i < limit; i += 4) {			
			byte r = buffer.get(i + 0);
			buffer.put(i + 0, buffer.get(i + 1));
			buffer.put(i + 1, buffer.get(i + 2));
			buffer.put(i + 2, buffer.get(i + 3));
			buffer.put(i + 3, r);			
		}
		buffer.position(0);
	}

}
