/*
 * Copies primitive arrays into newly allocated direct buffers in native byte order, ready to read
 * from position zero. Each overload sizes the byte buffer as the length times the element size, so
 * 3 ints need 12 bytes. It then writes the array and flips the buffer, so the limit equals the
 * element count.
 */
package com.elvovex.lib.boot.plaf.impl.support.util;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;
import java.nio.ShortBuffer;

public final class NativeBuffers {

    public static ByteBuffer toDirectBuffer(byte[] byteArray) {
        int capacity = byteArray.length * 1;
        ByteBuffer buffer = ByteBuffer.allocateDirect(capacity);
        buffer.order(ByteOrder.nativeOrder());
        buffer.clear();
        buffer.put(byteArray);
        buffer.flip();
        return buffer;
    }

    public static ShortBuffer toDirectBuffer(short[] shortArray) {
        int capacity = shortArray.length * 2;
        ByteBuffer bb = ByteBuffer.allocateDirect(capacity);
        bb.order(ByteOrder.nativeOrder());
        // The order is set on bb before asShortBuffer because a view takes the byte order its
        // backing buffer has when the view is created.
        ShortBuffer buffer = bb.asShortBuffer();
        buffer.clear();
        buffer.put(shortArray);
        buffer.flip();
        return buffer;
    }

    public static IntBuffer toDirectBuffer(int[] intArray) {
        int capacity = intArray.length * 4;
        ByteBuffer bb = ByteBuffer.allocateDirect(capacity);
        bb.order(ByteOrder.nativeOrder());
        IntBuffer buffer = bb.asIntBuffer();
        buffer.clear();
        buffer.put(intArray);
        buffer.flip();
        return buffer;
    }

}
