package com.elvovex.lib.color;

import java.nio.ByteBuffer;

public final class ColorBuffers {
	
	/**
	 * Rotates color pixels from 0xAARRGGBB into 0xRRGGBBAA.
	 */
	public static int rotateLeft8(int rgba) {
		return (rgba << 8) | (rgba >>> 24);
	}
	
	/**
	 * Rotates color pixels from 0xRRGGBBAA into 0xAARRGGBB.
	 */
	public static int rotateRight8(int rgba) {
		return (rgba >>> 8) | (rgba << 24);
	}
	
	/**
	 * Reorders the bytes of each pixel from RGBA into ARGB.
	 */
	public static void reorderBytes(byte[] src) {
		byte a;
		byte r;
		byte g;
		byte b;
		// The array length is taken to be a multiple of 4; otherwise the last pixel reads past the
		// end.
		for (int i = 0; i < src.length; i = i + 4) {
			r = src[i];
			g = src[i + 1];
			b = src[i + 2];
			a = src[i + 3];

			src[i] = a;
			src[i + 1] = r;
			src[i + 2] = g;
			src[i + 3] = b;
		}
	}
	
	/**
	 * Reorders the bytes of each pixel from ARGB into RGBA.
	 */
	public static void reorderBuffer(ByteBuffer buffer) {
		byte a;
		byte r;
		byte g;
		byte b;
		// Only the bytes up to the limit are swapped, and the position is reset to 0 afterwards.
		int max = buffer.limit();
		for (int i = 0; i < max; i = i + 4) {
			a = buffer.get(i);
			r = buffer.get(i + 1);
			g = buffer.get(i + 2);
			b = buffer.get(i + 3);

			buffer.put(i, r);
			buffer.put(i + 1, g);
			buffer.put(i + 2, b);
			buffer.put(i + 3, a);
		}
		buffer.position(0);
	}
	
	/**
	 * Multiplies the rgb components with the alpha value. This does NOT change/effect the alpha value.
	 * The temporary buffer is used to copy the data in chunks of its length.
	 */
	public static void premultiplyBuffer(ByteBuffer buffer, byte[] buffer4k) {
		int bufferSize = buffer.limit();
		int rgbaSize = buffer4k.length;
		
		for (int i = 0; i < bufferSize; i = i + rgbaSize) {
			// determine read size
			if (i + rgbaSize > bufferSize) rgbaSize = bufferSize - i;
			// read buffer
			buffer.position(i);
			buffer.get(buffer4k, 0, rgbaSize);
			// multiply with alpha
			for (int j = 0; j < rgbaSize; j = j + 4) {
				int a = buffer4k[j + 3] & 0xff; // convert to unsigned
				// Example: a channel of 200 with alpha 128 becomes 100.
				buffer4k[j+0] = (byte)(((buffer4k[j+0] & 0xff)*a) / 255);
				buffer4k[j+1] = (byte)(((buffer4k[j+1] & 0xff)*a) / 255);
				buffer4k[j+2] = (byte)(((buffer4k[j+2] & 0xff)*a) / 255);
			}
			//write buffer
			buffer.position(i);
			buffer.put(buffer4k, 0, rgbaSize);
		}
		buffer.position(0);
	}

}
