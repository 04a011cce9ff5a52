package com.elvovex.lib.codec.binary;

import java.util.ArrayList;
import java.util.List;

/**
 * Buffers written bytes in fixed-size chunks. Pending bytes are written to the target, preceded by
 * their count, whenever the sink is begun or finished.
 */
public final class ChunkedBuffer extends FilterSink {

    private List chunks;
    private int chunkSize;
    private int chunkIndex;
    private int chunkOffset;
    private int size;

    public ChunkedBuffer(ByteSink target) {
        this(target, 1024);
    }

    public ChunkedBuffer(ByteSink target, int bufferSize) {
        super(target);
        // Chunks are a quarter of the requested size, so the default of 1024 gives 256-byte
        // chunks; any value under 4 falls back to 1.
        chunkSize = bufferSize / 4;
        if (chunkSize == 0) {
            chunkSize = 1; // min = 1;
        }
        chunkIndex = 0;
        chunkOffset = 0;
        size = 0;

        chunks = new ArrayList(4);
    }

    /**
     * Chunks are allocated lazily and reused after a flush, so the list only grows to the largest
     * burst of writes seen.
     */
    @Override
    public void writeByte(byte b) {
        // add new chunk (if needed)
        if (chunkIndex >= chunks.size()) {
            chunks.add(new byte[chunkSize]);
        }

        // write byte
        byte[] array = (byte[]) chunks.get(chunkIndex);
        array[chunkOffset++] = b;
        size++;

        // increase chunk (if needed)
        if (chunkOffset >= chunkSize) {
            chunkIndex++;
            chunkOffset = 0;
        }
    }

    @Override
    public void write(byte[] b) {
        write(b, 0, b.length);
    }

    /**
     * off is advanced locally, so the caller's offset variable is not changed.
     */
    @Override
    public void write(byte[] b, int off, int len) {
        // write array
        for (int i=0; i<len; i++) {
            writeByte(b[off++]);
        }
    }

    /**
     * Uses super.writeByte and super.write to reach the target, since this class's own overrides
     * would just buffer the bytes again.
     */
    @Override
    protected void writePending() {
        // write size
        super.writeByte((byte)((size >>> 24) & 0xFF));
        super.writeByte((byte)((size >>> 16) & 0xFF));
        super.writeByte((byte)((size >>> 8) & 0xFF));
        super.writeByte((byte)((size >>> 0) & 0xFF));

        // and write pending contents (increments as much as chunks with pending content)
        int chunksUsed = (size + chunkSize - 1) / chunkSize;
        int jsize = size;
        for (int i=0; i<chunksUsed; i++) {
            // A strict greater-than means a chunk that is exactly full goes through the else
            // branch with jsize equal to chunkSize, which gives the same result.
            if (jsize > chunkSize) {
                byte[] chunk =  (byte[]) chunks.get(i);
                super.write(chunk);
                jsize = jsize - chunkSize;
            } else {
                byte[] chunk =  (byte[]) chunks.get(i);
                super.write(chunk, 0, jsize);
            }
        }

        // reset pointers
        chunkIndex = 0;
        chunkOffset = 0;
        size = 0;
    }
    
}
