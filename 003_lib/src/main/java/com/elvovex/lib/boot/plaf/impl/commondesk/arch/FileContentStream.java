/*
 * Reads a local file's content for the buffered input framework, opening a fresh buffered
 * FileInputStream on the owner's file each time openStream is called.
 */
package com.elvovex.lib.boot.plaf.impl.commondesk.arch;

import com.elvovex.lib.boot.exception.IoException;
import com.elvovex.lib.boot.plaf.impl.stream.BufferedInput;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

class FileContentStream extends BufferedInput {
  
  // buffer size for file
  final int bufferSize3;
  
  // the owner
  final AbstractFile owner;
  
  /**
   * The last argument is kept separately as the file buffer size; the other flags go unchanged to
   * BufferedInput.
   */
  FileContentStream(AbstractFile owner, boolean isFixedObject, boolean isAsync, boolean isNone, int readAheadBytes, Object lockObject, String lockName, int bufferSize2) {
    super(isFixedObject, isAsync, isNone, readAheadBytes, lockObject, lockName);
    this.owner = owner;
    bufferSize3 = bufferSize2;
  }

  @Override
  protected InputStream openStream() throws IoException {
    try {
      // determine buffer size (0 or above 64 KB falls back to 64 KB)
      int bufferSize = bufferSize3;
      // Examples: 0 becomes 65536, 100000 becomes 65536, 4096 stays 4096; negative values are not
      // clamped, and BufferedInputStream rejects them.
      if ((bufferSize == 0) || (bufferSize > 65536)) bufferSize = 65536;
      
      // return buffered stream to file
      return new BufferedInputStream(new FileInputStream(owner.file), bufferSize);
      
    } catch (FileNotFoundException e) {
      throw new IoException(e, "File not found: " + owner.getLocation());
    }
  }

}
