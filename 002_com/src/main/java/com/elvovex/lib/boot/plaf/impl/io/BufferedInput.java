package com.elvovex.lib.boot.plaf.impl.io;

import com.elvovex.lib.boot.api.AppHost;
import com.elvovex.lib.boot.api.io.InputChannel;
import com.elvovex.lib.boot.api.io.InputListener;
import com.elvovex.lib.boot.log.Log;
import com.elvovex.lib.codec.LocalizedException;

import java.io.InputStream;

/**
 * Input channel with two modes of use: a listener-driven pump through readAsync, or synchronous
 * buffered reads. Buffer content lies at buffer[position .. position+limit), so limit is the count
 * of unread bytes and -1 marks end of stream.
 */
public abstract class BufferedInput implements InputChannel {

  private boolean collectGarbage;

  /** True to read right away in the calling thread. */
  private boolean async;
  private String debugName; // optional
  private String detail; // optional

  /** Buffer sizes and the input stream for loading. */
  private int bufferSize;
  private int chunkSize;
  InputStream input;
  private boolean closed;

  /** Asynchronous reading facility. */
  private boolean reading = false;
  private final Object lock = new Object();

  /** Base buffer for data loading. */
  private byte[] buffer;
  private int position, limit;
  
  protected BufferedInput(boolean collectGarbage, boolean async, int bufferLength, String debugName) {
    this(collectGarbage, async, bufferLength, debugName, null);
  }

  protected BufferedInput(boolean collectGarbage, boolean async, int bufferLength, String debugName, String detail) {
    this(collectGarbage, async, bufferLength, debugName, detail, false);
  }

  protected BufferedInput(boolean collectGarbage, boolean async, int bufferLength, String debugName, String detail, boolean automatic) {
    this.collectGarbage = collectGarbage;

    this.async = async;
    this.debugName = debugName;
    this.detail = detail;
    if (AppHost.getInstance().getOptions().isVerbose() && debugName != null) {
      if (!automatic) Log.debug("Reading ... " + debugName + (detail != null ? " (" + detail + ")" : ""));
      else Log.debug("Reading/AUT " + debugName + (detail != null ? " (" + detail + ")" : ""));
    }        
    this.bufferSize = bufferLength;
    // Chunks are capped at 64 KiB. For example, a buffer length of Integer.MAX_VALUE gives chunks
    // of 65536 bytes.
    this.chunkSize = (bufferLength < 65536) ? bufferLength : 65536;
    this.input = null;
    this.closed = false;
  }

  protected abstract InputStream openStream() throws LocalizedException;
  
  @Override
  public void readAsync(InputListener listener) {
    // check if we're already reading
    boolean processing;
    // Test-and-set under the lock, so only one reader ever proceeds. The flag is never cleared,
    // and a second call fails even after completion.
    synchronized (this.lock) {
      processing = this.reading;
      this.reading = true;
    }
    
    if (processing) {
      listener.onError(new LocalizedException("Already processing."));
    }
    else if (this.async) {
      // read right away in the calling thread
      try {
        this.input = openStream();
        boolean eos = false;
        while (!eos) {
          eos = (pumpChunk(listener) == -1);
        }
      }
      catch (LocalizedException ex) {
        listener.onError(ex);
      }
    }
    else {
      // schedule on application thread
      AppHost.getInstance().schedule(new ReadCallback(this, listener));
    }
  }
  
  /**
   * Delivers one chunk and returns 0 to continue or -1 when done. The return value doubles as the
   * scheduler delay in ReadCallback.
   */
  int pumpChunk(InputListener listener) {
    // new block
    int length;
    if (this.input != null) {
      try {
        byte[] chunk;
        int available = this.input.available();
        // With nothing reported available, a chunk-sized array is read into, which may block.
        // Otherwise the array is sized to what is available, capped at bufferSize.
        if (available == 0) {
          chunk = new byte[this.chunkSize];
        }
        else if (available > 0 && available <= this.bufferSize) {
          chunk = new byte[available];
        }
        else {
          chunk = new byte[this.bufferSize];
        }
        length = this.input.read(chunk);
        if (length >= 1) {
          // shrink in case needed
          if (length < chunk.length) {
            byte[] bs = chunk;
            chunk = new byte[length];
            System.arraycopy(bs, 0, chunk, 0, length);
          }          
          // send what we have so far
          listener.onData(chunk);
          // continue right away
          length = 0;
        }
        else {
          // mark as EOS
          length = -1;
          // close reading
          input.close(); input = null; closed = true;
          // notify output
          listener.onComplete();
          if (AppHost.getInstance().getOptions().isVerbose() && debugName != null) {
            Log.debug("Reading/EOS " + debugName);
          }          
        }
      }
      catch (Exception ex) {
        // done reading, EOS (end of stream)
        length = -1;
        // close reading
        try { 
          // If input was already null this throws and is swallowed, which skips closed = true and
          // the GC.
          input.close(); input = null; closed = true;
          if (this.collectGarbage) System.gc();
        }
        catch (Exception ignore) { } 
        // inform of failure
        listener.onError(new LocalizedException(ex, "Data I/O error."));
        if (AppHost.getInstance().getOptions().isVerbose() && debugName != null) {
          Log.debug("Reading/ERR " + debugName + (detail != null ? " (" + detail + ")" : ""));
        }
      }
    }
    else {
      // done reading
      length = -1;
      listener.onComplete();
    }

    return length;
  }


  // BUFFERED INPUT
  
  /** 
   * Fills the buffer in case it is empty.
   */
  private void fill() throws LocalizedException {
    // Callers rely on fill for lazy opening. It refills only when no unread bytes remain (limit
    // 0), and it marks the channel as reading so readAsync is refused afterwards.
    if (closed) {
      throw new LocalizedException("Stream already closed.");
    }

    if (this.input == null) {
      synchronized (this.lock) {
        this.reading = true;
      }
      this.input = openStream();
    }
    if (limit == 0) {
      try {
        // create buffer in case the data are missing
        if (buffer == null) {
          // set smaller buffer size in case data are not available yet
          if (bufferSize == Integer.MAX_VALUE) {
            int available = this.input.available();
            if (available <= 1024) {
              buffer = new byte[1024];
            }
            else if (available <= 8192) {
              buffer = new byte[8192];
            }
            else {
              buffer = new byte[65536];
            }
          }          
          else {
            buffer = new byte[bufferSize];
          }
        }   

        position = 0;
        // After this, limit may be -1 at end of stream, and later fill calls leave it at -1
        // because refilling only happens at 0.
        limit = this.input.read(buffer);
        if (limit == -1) {
          this.input.close(); this.input = null;
        }
      }
      catch (Exception ex) {
        throw new LocalizedException(ex, "ERR");
      }
    }
  }

  @Override
  public int available() throws LocalizedException {
    fill();
    return (limit == -1 ? 0 : limit);
  }

  @Override
  public byte peek(int index) throws LocalizedException {
    // fill up the buffer with data
    fill();
    // peek can look ahead no further than the buffer size. Index 0 is the next unread byte.
    if (index >= buffer.length) {
      throw new LocalizedException("Buffer too small for peek(...). Explicitly define bigger buffer size during " +
        "opening of the stream (now: " + buffer.length + " bytes).");
    }
    else if (index >= limit) {
      // Compacts the unread bytes to the front so more can be appended behind them.
      if (position != 0) {
        // move data to start at position 0
        for (int i = 0; i < limit; i++) {
          buffer[i] = buffer[i + position];
        }
        position = 0;
      }
      try {
        // read more data until we have enough
        while (index >= limit) {
          // try to read some more
          int bytes = this.input.read(buffer, limit, buffer.length-limit);
          if (bytes == -1) {
            // peek isn't EOF save
            throw new LocalizedException("ERR");
          }
          else {
            // more data available
            limit += bytes;
          }
        }
        // position is 0 after compaction, so index addresses the buffer directly.
        return buffer[index];
      }
      catch (Exception ex) {
        throw new LocalizedException("Error during input (peek).");
      }
    }
    else {
      return buffer[position + index];
    }
  }

  @Override
  public void skip(int length) throws LocalizedException {
    while (length > 0) {
      fill();
      if (limit == -1) {
        throw new LocalizedException("EOS during skip(...).");
      }
      else {        
        // Discarding the entire buffered block resets limit to 0, forcing a refill on the next
        // pass.
        if (length >= limit) {
          length -= limit;
          limit = 0;
        }
        else {
          position += length;
          limit -= length;
          length = 0;
        }
      }
    }
  }

  @Override
  public byte readByte() throws LocalizedException {
    fill();
    if (limit == -1) {
      throw new LocalizedException("EOF");
    }
    else {
      limit--;
      return buffer[position++];
    }
  }

  @Override
  public byte[] readBytes(int length) throws LocalizedException {
    // A negative length throws NegativeArraySizeException before any read happens.
    byte[] result = new byte[length];
    readFully(result);
    return result;
  }

  @Override
  public void readFully(byte[] bytes) throws LocalizedException {
    readFullyInto(bytes, 0, bytes.length);
  }
  
  @Override
  public void readFullyInto(byte[] bytes, int offset, int length) throws LocalizedException {
    while (length > 0) {
      // get data bytes into buffer
      fill();

      if (limit == -1) {
        throw new LocalizedException("EOF");
      }
      else {
        // check if this read is completing the buffer or more bytes can be made available
        if (length >= limit) {
          // we need at least what is buffered, copy the whole block over
          System.arraycopy(buffer, position, bytes, offset, limit);
          offset += limit;
          length -= limit;
          limit = 0;
        }
        else {
          // the buffer holds more than what we need, copy the part over
          System.arraycopy(buffer, position, bytes, offset, length);
          offset += length;
          position += length;
          limit -= length;
          length = 0;
        }
      }
    }
  }

  @Override
  public void close() {
    // Closing twice throws, unlike LoggedOutput, which ignores repeat closes.
    if (closed) { 
      throw new RuntimeException("Already closed.");
    }
    else {
      try {
        if (this.input != null) {
          this.input.close(); this.input = null;
        }
        closed = true;
        if (AppHost.getInstance().getOptions().isVerbose() && debugName != null) {
          Log.debug("Reading/END " + debugName);
        }        
      }
      catch (Exception ex) {
        // always force closed to avoid unnecessary retry
        this.input = null;
        closed = true;
        throw sneakyThrow(new LocalizedException("Error closing input stream.", ex));
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
