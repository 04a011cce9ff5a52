package com.elvovex.lib.io;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.collection.ObjectList;

// growable buffer with contiguous/chunked content to avoid large arrays
public final class GrowableBuffer implements ByteWriter {

    // content is stored in fixed size byte chunks
    private final ObjectList chunks;
    private int chunkSize;
  
    // chunk and index are where we continue to write...
    private int chunkIndex;
    private int offsetInChunk;
    
    // destroyed output?
    private boolean closed;
  
    // size of data
    private int size;
  
    public GrowableBuffer() {
      this(1024);
    }
  
    public GrowableBuffer(final int chunkSize) {
      this.chunkSize = chunkSize;
      // Zero is raised to 1 so chunk index arithmetic never divides by zero; negative sizes are
      // left as they are.
      if (this.chunkSize == 0) {
        this.chunkSize = 1;
      }
      this.chunkIndex = 0;
      this.offsetInChunk = 0;
      this.size = 0;
      this.chunks = new ObjectList(2);
      this.closed = false;
    }
    
    public GrowableBuffer(final byte[] bytes) {
      // Wraps a non-empty array as one chunk with size 0, so writes start at its beginning and overwrite
      // it.
      this.chunkSize = bytes.length;
      if (this.chunkSize == 0) {
        this.chunkSize = 1;
      }
      this.chunkIndex = 0;
      this.offsetInChunk = 0;
      this.size = 0;
      this.chunks = new ObjectList(1);
      if (bytes.length > 0) {
        this.chunks.add(bytes);
      }
      this.closed = false;
    }
  
    public static GrowableBuffer unwrap(final ByteArrayOutput output) {
        return output.getBuffer();
    }
  
    public byte[] toByteArray() {
      // Returns the internal chunk itself when it exactly holds the content; callers then share
      // it.
      if ((this.chunks.size == 1) && (((byte[])this.chunks.get(0)).length == this.size)) {
        return (byte[])this.chunks.get(0);
      } else {
        byte[] buffer = new byte[this.size];
        int pos = 0;
        // Ceiling division; example size 2500 with chunk 1024 copies 1024, 1024, then 452.
        int chunks = (size + this.chunkSize - 1) / this.chunkSize;
        int remaining = size;
        for (int i = 0; i < chunks; i++) {
          if (remaining > chunkSize) {
            System.arraycopy(this.chunks.get(i), 0, buffer, pos, this.chunkSize);
            remaining -= this.chunkSize;
            pos += this.chunkSize;
          } else {
            System.arraycopy(this.chunks.get(i), 0, buffer, pos, remaining);
          }
        }
        return buffer;
      }
    }
    
    private void appendByte(final byte b) {
        // New chunks are added only when writing reaches past the last one.
        if (this.chunkIndex >= this.chunks.size) {
            this.chunks.add(new byte[this.chunkSize]);
        }
        ((byte[])this.chunks.get(this.chunkIndex))[this.offsetInChunk++] = b;
        this.size++;
        if (this.offsetInChunk >= this.chunkSize) {
            // next chunk...
            this.chunkIndex++;
            this.offsetInChunk = 0;
        }
    }

    // --- ByteWriter ---

  @Override
  public void writeByte(final byte b) {
      try {
          // not allowed if closed
          if (this.closed) {
              // Writes after close fail with IoException, rethrown unchecked.
              throw new IoException("Already closed.");
          }
          // delegate to actual append method
          appendByte(b);
      } catch(Throwable th) { throw rethrow(th); }
  }

  @Override
  public void writeBytes(final byte[] b) {
      writeBytes(b, 0, b.length);
  }

  @Override
  public void writeBytes(final byte[] b, int offset, final int length) {
      try {
          // not allowed if closed
          if (this.closed) {
              throw new IoException("Already closed.");
          }
          // delegate to append method
          for (int i = 0; i < length; i++) {
              appendByte(b[offset++]);
          }
      } catch(Throwable th) { throw rethrow(th); }
  }

  @Override
  public void flush() {
      try {
          // not allowed if closed
          if (this.closed) {
              throw new IoException("Already closed.");
          }
          // nothing to be done
      } catch(Throwable th) { throw rethrow(th); }
  }

  @Override
  public void close() {
      try {
          // not allowed if closed
          if (this.closed) {
              // A second close also fails, so close is not idempotent.
              throw new IoException("Already closed.");
          }
          // set closed
          this.closed = true;
      } catch(Throwable th) { throw rethrow(th); }
  }

  // rethrows the given exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
      throw (T) th;
  }

}
