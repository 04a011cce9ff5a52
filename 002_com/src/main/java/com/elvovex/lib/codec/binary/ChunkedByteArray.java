package com.elvovex.lib.codec.binary;

import com.elvovex.lib.codec.LocalizedException;

import java.util.ArrayList;
import java.util.List;

/**
 * A stack of bytes that is chunk-allocated (rather than grow-to-fit).
 */
public final class ChunkedByteArray implements ByteSink {
    private List chunks;
    private int chunkSize;
    private int chunkIndex;
    private int offset;
    private int size;
    private boolean closed;

    public ChunkedByteArray() {
        this(1024);
    }

    public ChunkedByteArray(int capacity) {
        chunkSize = capacity;
        // Only zero is corrected to 1; a negative capacity fails when the first chunk is
        // allocated.
        if (chunkSize == 0) {
            chunkSize = 1; // min 1
        }
        chunkIndex = 0;
        offset = 0;
        size = 0;
        chunks = new ArrayList(2); //start out number of chunks...
        closed = false;
    }

    /**
     * Creates an unmodifiable byte array based on the given data array.  Note that (unlike when this
     * array is to be modified via writing) this byte array will NOT copy the data buffer!!!  It will
     * simply reference the buffer you pass along - havoc will occur if you modify this buffer once
     * you set it in here - so don't!
     */
    public ChunkedByteArray(byte[] data) {
        // When data is empty the chunk size is 0, so any later write would fail; toByteArray still
        // returns data because of its one-chunk shortcut.
        chunkSize = data.length; // simply take in what we got...
        chunkIndex = 0;
        offset = 0;
        size = data.length;
        chunks = new ArrayList(1); // only one chunk
        chunks.add(data);
        closed = false;
        // NOTE that we didn't copy the array!
    }

    /**
     * Unwraps this as a byte array output writer to a "read-only" byte array.
     */
    public static ChunkedByteArray unwrap(ByteArrayOutput output) {
        return output.getBuffer();
    }

    /**
     * With a single chunk that is exactly full, the internal array is returned without copying, so
     * changes to it affect this object.
     */
    public byte[] toByteArray() {
        // check if we got one chunk
        if (chunks.size() == 1) {
            byte[] chunk = (byte[]) chunks.get(0);
            if (chunk.length == size) {
                // one chunk in the size of our size! => simply return this chunk
                return chunk;
            }
        }

        // need to build...
        byte[] b = new byte[size];
        int offset2 = 0;
        // This is a ceiling division; for example, with size 2500 and chunk 1024, three chunks are
        // copied holding 1024, 1024 and 452 bytes.
        int chunksUsed = (size + chunkSize - 1) / chunkSize;
        int jsize = size;
        for (int i=0; i<chunksUsed; i++) {
            if (jsize > chunkSize) {
                System.arraycopy(chunks.get(i), 0, b, offset2, chunkSize);
                jsize = jsize - chunkSize;
                offset2 = offset2 + chunkSize;
            } else {
                System.arraycopy(chunks.get(i), 0, b, offset2, jsize);
            }
        }
        return b;
    }

    private void append(byte b) {
        // add new chunk (if needed)
        if (chunkIndex >= chunks.size()) {
            chunks.add(new byte[chunkSize]);
        }

        // write byte (to pointer-referenced chunk)
        byte[] array = (byte[]) chunks.get(chunkIndex);
        array[offset++] = b;
        size++;

        // increase chunk (if needed)
        if (offset >= chunkSize) {
            chunkIndex++;
            offset = 0;
        }
    }

    @Override
    public void writeByte(byte b) {
        if (closed) {
            throw sneakyThrow(new LocalizedException("Already closed."));
        }
        append(b);
    }

    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    /**
     * Whether the buffer is closed is checked once per call rather than once per byte.
     */
    @Override
    public void write(byte[] b, int off, int len) {
        if (closed) {
            throw sneakyThrow(new LocalizedException("Already closed."));
        }
        // copy in array
        for (int i=0; i<len; i++) {
            append(b[off++]);
        }
    }

    /**
     * This changes no state; it only rejects use after finish.
     */
    @Override
    public void begin() {
        // ignored - we can always write
        if (closed) {
            throw sneakyThrow(new LocalizedException("Already closed."));
        }
    }

    /**
     * A second finish call throws, so finish marks exactly one transition to closed.
     */
    @Override
    public void finish() {
        if (closed) {
            throw sneakyThrow(new LocalizedException("Already closed."));
        }
        closed = true;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
