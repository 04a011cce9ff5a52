/*
 * Implements the NIO buffer factory with libgdx BufferUtils. Each method allocates a new buffer
 * with as many elements as the array and copies the whole array into it.
 */
package com.elvovex.lib.boot.plaf.impl.gdx;

import com.badlogic.gdx.utils.BufferUtils;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public class BufferFactory implements com.elvovex.lib.boot.plaf.impl.nio.BufferFactory {

	@Override
	public FloatBuffer allocateFloats(float[] data) {
		// An empty array gives a zero-capacity buffer; a null array throws at data.length.
		FloatBuffer f2 = BufferUtils.newFloatBuffer(data.length);
		BufferUtils.copy(data, 0, f2, data.length);
		return f2;
	}

	@Override
	public ByteBuffer allocateBytes(byte[] data) {
		ByteBuffer b2 = BufferUtils.newByteBuffer(data.length);
		BufferUtils.copy(data, 0, b2, data.length);
		return b2;
	}

	@Override
	public ShortBuffer allocateShorts(short[] data) {
		ShortBuffer s2 = BufferUtils.newShortBuffer(data.length);
		BufferUtils.copy(data, 0, s2, data.length);
		return s2;
	}

	@Override
	public IntBuffer allocateInts(int[] data) {
		IntBuffer i2 = BufferUtils.newIntBuffer(data.length);
		BufferUtils.copy(data, 0, i2, data.length);
		return i2;
	}

}
