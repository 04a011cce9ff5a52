/*
 * Holds back every byte written, storing it in fixed-size blocks. On flush or close, prepare sends
 * a four-byte big-endian byte count and then the buffered bytes to the target. It then resets the
 * write position and trims the block list, so one instance can buffer round after round. Blocks
 * kept from an earlier round are reused.
 */
package com.elvovex.lib.io;

import com.elvovex.lib.collection.ObjectList;
import com.elvovex.lib.math.MathUtil;

public final class ChunkedOutput extends FilterOutput {

    // output is buffered in fixed size blocks
    private final ObjectList blocks;
    private final int maxBlocks;
    private int blockSize;
  
    // block and offset are where we continue to write...
    private int currentBlock;
    private int offsetInBlock;

    private int count;

    public ChunkedOutput(final ByteWriter target) {
        this(target, 1024);
    }

    public ChunkedOutput(final ByteWriter target, final int bufferSize) {
        this(target, bufferSize, Integer.MAX_VALUE);
    }

    public ChunkedOutput(final ByteWriter target, final int bufferSize, final int maxSize) {
        super(target);
        // A block is a quarter of bufferSize, but at least 8 bytes: the default 1024 gives
        // 256-byte blocks, while 20 gives 5, which is raised to 8.
        this.blockSize = bufferSize / 4;
        if (this.blockSize < 8) {
            this.blockSize = 8;
        }
        // Number of blocks kept after prepare: enough for maxSize bytes, and at least 4. For
        // example, maxSize 1000 with 256-byte blocks gives 1 + 999/256 = 4.
        this.maxBlocks = MathUtil.max(4, 1 + (maxSize - 1) / this.blockSize);
        this.currentBlock = 0;
        this.offsetInBlock = 0;
        this.count = 0;
        this.blocks = new ObjectList(MathUtil.min(8, this.maxBlocks));  // minor initial capac.
    }

    @Override
    public void writeByte(final byte b) {
        if (this.currentBlock >= this.blocks.size()) {
            this.blocks.add(new byte[this.blockSize]);
        }
        ((byte[])this.blocks.get(this.currentBlock))[this.offsetInBlock++] = b;
        count++;
        // A full block moves writing to the next block; that block is allocated on the next write,
        // not here.
        if (offsetInBlock >= blockSize) {
            // next block...
            this.currentBlock++;
            this.offsetInBlock = 0;
        }
    }

    @Override
    public void writeBytes(final byte[] b) {
        writeBytes(b, 0, b.length);
    }

    @Override
    public void writeBytes(final byte[] b, int offset, final int length) {
        for (int i = 0; i < length; i++) {
            writeByte(b[offset++]);
        }
    }

    @Override
    protected void prepare() {
        // writes out the total byte count followed by the buffered blocks

        // write out count (in big-endian)
        super.writeByte((byte)((this.count >>> 24) & 0xFF));
        super.writeByte((byte)((this.count >>> 16) & 0xFF));
        super.writeByte((byte)((this.count >>>  8) & 0xFF));
        super.writeByte((byte)((this.count >>>  0) & 0xFF));

        // Rounds up: 600 bytes in 256-byte blocks gives (600 + 255) / 256 = 3 blocks. Two full
        // blocks go out, then 88 bytes. A count of 0 sends only the header.
        int blockCount = (count + blockSize - 1) / blockSize;
        int remaining = this.count;
        for (int i = 0; i < blockCount; i++) {
            if (remaining > blockSize) {
                super.writeBytes((byte[])this.blocks.get(i));
                remaining -= blockSize;
            } else {
                // Only the used part of the last block is sent, so stale bytes from earlier rounds
                // beyond it never go out.
                super.writeBytes((byte[])this.blocks.get(i), 0, remaining);
            }
        }

        // clear up
        this.currentBlock = 0;
        this.offsetInBlock = 0;
        this.count = 0;

        // cleanup: block capacity
        while (this.blocks.size() > this.maxBlocks) {
            // Trims from the end, so the first blocks are kept; any block dropped here is
            // allocated again when a later round needs it.
            this.blocks.remove((this.blocks.size() - 1));
        }
    }

}
