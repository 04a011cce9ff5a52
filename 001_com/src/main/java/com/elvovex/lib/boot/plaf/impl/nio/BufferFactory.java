/*
 * Declares how to copy arrays of bytes, shorts, ints or floats into NIO buffers, with one method
 * per element type.
 */
package com.elvovex.lib.boot.plaf.impl.nio;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public interface BufferFactory {

	public ByteBuffer allocateBytes(byte[] bytes);

	public ShortBuffer allocateShorts(short[] shorts);
	
	public IntBuffer allocateInts(int[] ints);

	public FloatBuffer allocateFloats(float[] floats);

}
