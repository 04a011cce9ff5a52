package com.elvovex.lib.boot.handle;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.lifecycle.Closer;

/** Static utility class for copying a byte handle (e.g. a resource) or input/output file handles. */
public final class HandleCopier {
  public static void copy(Handle from, OutputProvider to) throws IoException {
    // 64 KiB buffer used for each copy call.
    byte[] buffer = new byte[64 * 1024]; // allocate 64K chunks
    copy(from, to, buffer);
  }

  public static void copy(Handle from, OutputProvider to, byte[] buffer) throws IoException {
    // get output stream
    ByteOutput output = to.getOutput();
    copy(from.getInput(), output, buffer);
  }
  
  public static void copy(ByteInput input, ByteOutput output, byte[] buffer) throws IoException {
    try {
      // loop on the data
      int len;
      // Stops when available reports zero; inputs whose available throws, such as
      // AbstractByteInput defaults, fail here.
      while ((len = input.available()) > 0) {
        // Copies at most one buffer per pass.
        if (len > buffer.length) len = buffer.length;
        input.readInto(buffer, 0, len);
        output.write(buffer, 0, len);
      }
    } finally {
      // close the input and output
      Closer.closeQuietly(output);
      output = null;
      Closer.closeQuietly(input);
      input = null;
    }
  }
}
