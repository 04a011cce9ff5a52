package com.elvovex.lib.boot.core.draw.gl;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/** Use to create different kinds of OpenGL buffers */
public interface BufferFactory {
    /**
     * Implementations return buffers positioned at 0 and ready for GL calls.
     */
    public FloatBuffer createFloatBuffer(float[] data);
    public ByteBuffer createByteBuffer(byte[] data);
    public ShortBuffer createShortBuffer(short[] data);
}
