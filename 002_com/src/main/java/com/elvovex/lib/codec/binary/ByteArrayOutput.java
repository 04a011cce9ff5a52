package com.elvovex.lib.codec.binary;

/**
 * Byte array output that collects its bytes in a chunked byte array.
 */
public class ByteArrayOutput {

    private ChunkedByteArray buffer;

    public ByteArrayOutput() {
        this(1024);
    }

    public ByteArrayOutput(int capacity) {
        buffer = new ChunkedByteArray(capacity);
    }

    public byte[] toByteArray() {
        return buffer.toByteArray();
    }

    final ChunkedByteArray getBuffer() {
        return buffer;
    }

}
