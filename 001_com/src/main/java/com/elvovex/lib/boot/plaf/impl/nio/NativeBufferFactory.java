/*
 * Copies primitive arrays into newly allocated direct buffers set to native byte order. Each
 * buffer is returned ready for reading from position zero up to the array's length.
 */
package com.elvovex.lib.boot.plaf.impl.nio;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

/** Creates direct buffers in native byte order filled with the given values. */
public class NativeBufferFactory implements BufferFactory {
	
	@Override
	public ByteBuffer allocateBytes(byte[] bytes) {
		// Capacity in bytes is the element count times bits per element, divided by eight, which
		// here gives one byte per element.
		ByteBuffer bb = ByteBuffer.allocateDirect(bytes.length * 8 / 8);
		bb.order(ByteOrder.nativeOrder());
		bb.clear();
		bb.put(bytes);
		bb.flip();
		return bb;			
	}

	@Override
	public ShortBuffer allocateShorts(short[] shorts) {
		// For example, ten shorts give 10 * 16 / 8 = 20 bytes.
		ByteBuffer bb = ByteBuffer.allocateDirect(shorts.length * 16 / 8);
		bb.order(ByteOrder.nativeOrder());
		// The order must be set before the view is made, because the view takes the byte order the
		// buffer has at that moment.
		ShortBuffer sb = bb.asShortBuffer();
		sb.clear();
		sb.put(shorts);
		// Flipping sets the limit to the number of values written and the position to zero, so
		// callers read exactly the copied values.
		sb.flip();
		return sb;
	}

	@Override
	public IntBuffer allocateInts(int[] ints) {
		ByteBuffer bb = ByteBuffer.allocateDirect(ints.length * 32 / 8);
		bb.order(ByteOrder.nativeOrder());
		IntBuffer ib = bb.asIntBuffer();
		ib.clear();
		ib.put(ints);
		ib.flip();
		return ib;			
	}

	@Override
	public FloatBuffer allocateFloats(float[] floats) {
		// Four bytes per float.
		ByteBuffer bb = ByteBuffer.allocateDirect(floats.length * 32 / 8);
		bb.order(ByteOrder.nativeOrder());
		FloatBuffer fb = bb.asFloatBuffer();
		fb.clear();
		fb.put(floats);
		fb.flip();
		return fb;
	}

}
