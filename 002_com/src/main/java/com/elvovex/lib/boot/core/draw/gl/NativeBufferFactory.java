package com.elvovex.lib.boot.core.draw.gl;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * Allocates direct buffers in native byte order, which GL calls need to read the memory without
 * copying.
 */
public class NativeBufferFactory implements BufferFactory {
    /**
     * Create a FloatBuffer of proper size and order from the given float[].
     * 
     * @param data
     * @return The data as a FloatBuffer ready for usage in a VBO or VA.
     */
    @Override
    public FloatBuffer createFloatBuffer(float[] data) {
        // Float.SIZE / 8 = 4 bytes per float; the view buffer inherits the native order set on the
        // next line only if set before asFloatBuffer.
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * (Float.SIZE / 8));
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer buffer = byteBuffer.asFloatBuffer();
        buffer.clear();
        buffer.put(data);
        // Flip sets limit to the element count and position to 0 so GL reads the whole array.
        buffer.flip();
        return buffer;
    }

    /**
     * Create a ByteBuffer of proper size and order from the given byte[].
     * 
     * @param data
     * @return The data as a ByteBuffer ready for usage in a VBO or VA.
     */
    @Override
    public ByteBuffer createByteBuffer(byte[] data) {
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * (Byte.SIZE / 8));
        byteBuffer.order(ByteOrder.nativeOrder());
        byteBuffer.put(data);
        // Position is reset but limit stays at capacity, which equals the data length here.
        byteBuffer.position(0);
        return byteBuffer;
    }

    /**
     * Create a ShortBuffer of proper size and order from the given short[].
     * 
     * @param data
     * @return The data as a ShortBuffer ready for usage in a VBO or VA.
     */
    @Override
    public ShortBuffer createShortBuffer(short[] data) {
        final ByteBuffer byteBuffer = ByteBuffer.allocateDirect(data.length * (Short.SIZE / 8));
        byteBuffer.order(ByteOrder.nativeOrder());
        ShortBuffer buffer = byteBuffer.asShortBuffer();
        buffer.clear();
        buffer.put(data);
        buffer.flip();
        return buffer;
    }
}
