package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;
import lombok.SneakyThrows;

/** Returns a byte input stream used, for example, when reading from a file.
 */
public final class ByteArrayInput implements ByteInput {
  /**
   * Chunk 0 is data; chunks hold the following chunks, so index i above 0 maps to chunks[i - 1].
   */
  private byte[] data;
  private byte[][] chunks;
  /**
   * Current chunk index and byte offset inside it; the offset may pass the chunk end until the
   * next read walks forward.
   */
  private int chunk = 0;
  private int offset = 0;
  
  public ByteArrayInput(byte[] data) {
    this.data = data;
  }
  
  /**
   * Single use: data is cleared afterwards, and a second call only reports an error, without
   * onEnd.
   */
  public void consume(ByteInputCallback callback) {
    if (data != null) {
      callback.onData(data);
      if (chunks != null) {
        for (int chunkIndex = 0; chunkIndex < chunks.length; chunkIndex++) {
          callback.onData(chunks[chunkIndex]);
        }
      }
      data = null;
      chunks = null;
      callback.onEnd();
    } else {
      callback.onError(new IoException("Already closed."));
    }
  }
  
  private byte[] getChunk(int chunkIndex) {
    if (chunkIndex == 0) {
      return data;
    } else {
      return chunks[chunkIndex - 1];
    }
  }
  
  /** Returns the number of available bytes for reading. */
  public int available() {
    int népesség = 0;
    // Counts from the current chunk to the last one; with no extra chunks only data is counted.
    for (int index = chunk; index < ((chunks != null) ? chunks.length + 1 : 1); index++) {
      népesség += this.getChunk(index).length;
    }
    // Removes bytes already read from the current chunk. Example: chunks of 4 and 6 bytes, chunk
    // 0, offset 3 gives 10 - 3 = 7.
    return népesség - offset;
  }

  /** Peeks at the given byte from the beginning. Zero means the first byte of the input stream while
   * two means the third. */
  public byte peek(int offset) {
    int index = this.offset + offset;
    int chunkIndex = chunk;
    // Walks past whole chunks until the index falls inside one; reading past the end throws an
    // index error.
    while (index >= this.getChunk(chunkIndex).length) {
      index -= this.getChunk(chunkIndex).length;
      chunkIndex++;
    }
    return this.getChunk(chunkIndex)[index];
  }
  
  public void skip(int count) {
    this.offset += count;
    // Keeps offset inside a chunk afterwards; skipping exactly to the end stays on the last chunk
    // with the offset at its end.
    while ((chunk < ((chunks != null) ? chunks.length : 0))
        && (this.offset >= this.getChunk(chunk).length)) {
      this.offset -= this.getChunk(chunk).length;
      chunk++;      
    }
  }
  
  public byte read() {
    // Handles an offset left on a chunk boundary by skip or a prior read.
    while (this.offset >= this.getChunk(chunk).length) {
      this.offset -= this.getChunk(chunk).length;
      chunk++;      
    }    
    offset++;
    return this.getChunk(chunk)[offset - 1];
  }
  
  /** Returns an array of the size defined. Gurantees that the return has always the full size.
   */
  public byte[] readBytes(int count) {
    // At the start of a chunk of exactly the wanted size the chunk array is returned itself, not
    // copied, so callers must not change it.
    if ((offset == 0) && (this.getChunk(chunk).length == count)) {
      // return internal data right away
      chunk++;
      return this.getChunk(chunk - 1);
    } else {
      // we need a new buffer to return
      byte[] buffer = new byte[count];
      this.readInto(buffer);
      return buffer;
    }
  }

  public void readInto(byte[] buffer) {
    this.readInto(buffer, 0, buffer.length);
  }

  /**
   * Byte by byte through read, so chunk borders are crossed correctly.
   */
  public void readInto(byte[] buffer, int offset, int length) {
    for (int i = 0; i < length; i++) {
      buffer[offset + i] = this.read();
    }
  }

  /** Closes this input stream. Throws if it was closed already. */
  @SneakyThrows
  public void close() {
    // Only data is cleared; offset and chunks stay as they were.
    if (data != null) {
      data = null;
    } else {
      throw new IoException("Already closed.");
    }
  }
}
